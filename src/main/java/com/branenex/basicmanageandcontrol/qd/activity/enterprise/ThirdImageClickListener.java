/*
 * Opens MImageDetailsActivity from the club screen, passing index 2 in "image_position" along with
 * the full attachmentUrls value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageClickListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    ThirdImageClickListener(RegisterXingeClubActivity registerXingeClubActivity) {
        this.activity = registerXingeClubActivity;
    }

    @Override
    public void onClick(View v){
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.attachmentUrls);
        // The viewer is started without a result, so leaving it sends nothing back to this
        // activity.
        activity.startActivity(intent);
    }
}
