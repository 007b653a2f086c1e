/*
 * Opens MImageDetailsActivity with the full attachmentUrls array and image_position 1, so the
 * viewer starts at the second attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class SecondImageDetailListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    SecondImageDetailListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mimageDetail = new Intent(activity.context, MImageDetailsActivity.class);
        // The position indexes into the attachmentUrls array passed on the next line.
        mimageDetail.putExtra("image_position", 1);
        mimageDetail.putExtra("image", activity.attachmentUrls);
        activity.startActivity(mimageDetail);
    }
}
