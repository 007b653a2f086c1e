/*
 * Opens MImageDetailsActivity for the third image. It passes "image_position" 2 together with the
 * activity's full attachmentUrls, so the detail screen gets index 2 of the same list the activity
 * holds when the tap happens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ThirdImageDetailClickListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    ThirdImageDetailClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.attachmentUrls);
        activity.startActivity(intent);
    }
}
