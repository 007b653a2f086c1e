/*
 * Click handler for RegisterSqxfzActivity that opens MImageDetailsActivity on the third image. It
 * passes the whole fileUrls array under "image" and the start index under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterSqxfzPreviewThreeListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzPreviewThreeListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Index 2 assumes fileUrls has at least three entries. Unlike the delete listeners, this
        // one does not check the length.
        intent.putExtra("image_position", 2);
        intent.putExtra("image", this.activity.fileUrls);
        this.activity.startActivity(intent);
    }
}
