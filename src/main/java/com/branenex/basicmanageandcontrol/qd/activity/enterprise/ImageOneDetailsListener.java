/*
 * Opens MImageDetailsActivity at image_position 1 with the activity's detailUrls, so the viewer
 * starts on the second picture. The Zero and Two listeners differ only in the position they pass.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class ImageOneDetailsListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ImageOneDetailsListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.detailUrls);
        this.activity.startActivity(intent);
    }
}
