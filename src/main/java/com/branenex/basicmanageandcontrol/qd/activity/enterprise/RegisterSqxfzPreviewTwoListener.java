/*
 * Click handler for RegisterSqxfzActivity that opens MImageDetailsActivity on the second image. It
 * passes the whole fileUrls array under "image" and the start index under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterSqxfzPreviewTwoListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzPreviewTwoListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Index 1 points at the second URL. The full array is sent so the viewer can move between
        // all the images.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.fileUrls);
        this.activity.startActivity(intent);
    }
}
