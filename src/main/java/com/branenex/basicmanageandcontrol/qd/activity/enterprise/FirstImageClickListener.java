/*
 * Opens MImageDetailsActivity from the club screen, passing index 0 in "image_position" along with
 * the full attachmentUrls value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class FirstImageClickListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    FirstImageClickListener(RegisterXingeClubActivity registerXingeClubActivity) {
        this.activity = registerXingeClubActivity;
    }

    @Override
    public void onClick(View v){
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        // All the URLs are sent, not only the first, and the index travels in its own extra.
        intent.putExtra("image", activity.attachmentUrls);
        activity.startActivity(intent);
    }
}
