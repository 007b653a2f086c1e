/*
 * Opens MImageDetailsActivity on the activity's attachmentIds2 images, starting at the second
 * image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class SecondImageClickListener5 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    SecondImageClickListener5(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        // Passes the whole attachmentIds2 array with a start position of 1.
        // FirstImageClickListener5 differs only in starting at 0.
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        // The array is read from the activity each time the view is tapped, so the current
        // contents of the field are what the viewer gets.
        intent.putExtra("image", this.activity.attachmentIds2);
        this.activity.startActivity(intent);
    }
}
