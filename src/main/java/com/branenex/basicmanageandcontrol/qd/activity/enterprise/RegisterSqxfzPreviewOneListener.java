/*
 * Click handler for RegisterSqxfzActivity that opens MImageDetailsActivity on the first image. It
 * passes the whole fileUrls array under "image" and the start index under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterSqxfzPreviewOneListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzPreviewOneListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // Index 0 starts the viewer at the first URL. The Two and Three listeners pass 1 and 2
        // with the same array.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", this.activity.fileUrls);
        this.activity.startActivity(intent);
    }
}
