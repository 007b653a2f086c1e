/*
 * Opens MImageDetailsActivity on the third attachment image, passing start position 2 together
 * with the whole attachmentUrls value rather than a single URL.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ViewThirdImageClickListener implements View.OnClickListener {
    ViewThirdImageClickListener(TbdActivity activity){
        this.activity=activity;
    }
    final TbdActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.attachmentUrls);
        // The "image_position" and "image" keys must match the extra names the receiving activity
        // reads from its intent.
        activity.startActivity(intent);
    }
}
