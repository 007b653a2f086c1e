/*
 * Opens MImageDetailsActivity on the activity's attachmentIds2 images, starting at the first
 * image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class FirstImageClickListener5 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    FirstImageClickListener5(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        // Passes the whole attachmentIds2 array with a start position of 0.
        // SecondImageClickListener5 differs only in starting at 1.
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        // attachmentIds2 is read from the activity on each click, so the viewer gets whatever
        // array the field holds at that moment.
        intent.putExtra("image", this.activity.attachmentIds2);
        this.activity.startActivity(intent);
    }
}
