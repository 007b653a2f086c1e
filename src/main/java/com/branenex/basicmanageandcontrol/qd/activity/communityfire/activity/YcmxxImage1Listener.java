/*
 * Opens MImageDetailsActivity on click and hands it the activity's attachmentIds with a start
 * index of 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class YcmxxImage1Listener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxImage1Listener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, MImageDetailsActivity.class);
        // The whole attachmentIds value goes under "image", and "image_position" 1 tells the
        // viewer to open on its second entry.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", this.activity.attachmentIds);
        this.activity.startActivity(intent);
    }
}
