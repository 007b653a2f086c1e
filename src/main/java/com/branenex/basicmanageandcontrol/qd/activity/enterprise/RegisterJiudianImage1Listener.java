/*
 * Opens MImageDetailsActivity on image position 1, passing the whole imageUrls as "image" and the
 * starting index separately as "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class RegisterJiudianImage1Listener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianImage1Listener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 图片细节
        Intent mIntent = new Intent(activity.context, MImageDetailsActivity.class);
        // Index 1 is the second entry of imageUrls. If fewer than two URLs are present, the index
        // points past the end of the list handed to the viewer.
        mIntent.putExtra("image_position", 1);
        mIntent.putExtra("image", activity.imageUrls);
        activity.startActivity(mIntent);
    }
}
