/*
 * Opens MImageDetailsActivity to view RegisterXiuxianfuwuActivity's imageUrls. The whole array is
 * passed as the "image" extra, and a start index is passed under "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 图片详情
 */
class OpenImageDetailsListener implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    OpenImageDetailsListener(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Always opens at position 0 with the whole imageUrls array.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.imageUrls);
        // The viewer is started with startActivity rather than startActivityForResult, so it
        // returns no result to this activity.
        activity.startActivity(intent);
    }
}
