/*
 * Opens MImageDetailsActivity at image_position 1, the second entry of the activity's detailUrls,
 * when the bound view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageDetailsSecondListener implements View.OnClickListener{

    final RegisterMemberActivity activity;

    ImageDetailsSecondListener(RegisterMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        // The whole detailUrls value goes along, so the viewer receives every picture and starts
        // on index 1.
        intent.putExtra("image", activity.detailUrls);
        activity.startActivity(intent);
    }
}
