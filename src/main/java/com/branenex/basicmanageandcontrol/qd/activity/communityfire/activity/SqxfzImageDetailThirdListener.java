/*
 * Opens MImageDetailsActivity for the images in activity.fileIds, starting at position 2, the
 * third entry.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 查看图像大图
 */
class SqxfzImageDetailThirdListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzImageDetailThirdListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        // The whole fileIds array is passed, and image_position only chooses which entry the
        // viewer opens on, here index 2.
        intent.putExtra("image", activity.fileIds);
        activity.startActivity(intent);
    }
}
