package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 查看图像大图
 */
class SfdxFirstImageListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxFirstImageListener(SfdxActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the viewer at position 0; the whole itemsA array is passed, so the position only
     * picks the starting image.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.itemsA);
        activity.startActivity(intent);
    }
}
