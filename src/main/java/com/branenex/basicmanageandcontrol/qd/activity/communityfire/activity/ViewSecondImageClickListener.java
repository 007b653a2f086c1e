/*
 * Opens MImageDetailsActivity on the second attachment image, passing start position 1 together
 * with the whole attachmentUrls value rather than a single URL.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ViewSecondImageClickListener implements View.OnClickListener {
    ViewSecondImageClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.attachmentUrls);
        // The "image_position" and "image" keys must match the extra names the receiving activity
        // reads from its intent.
        activity.startActivity(intent);
    }
}
