/*
 * Click handler that opens MImageDetailsActivity on the first image by passing the activity's
 * whole oldFileIds array as "image" and index 0 as "image_position".
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 第一个照片缩略图点击进入查看大图详情的点击.
 */
class ClxxFirstImageListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    ClxxFirstImageListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //查看大图
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Position 0 matches the first thumbnail, and the second and third image listeners send 1
        // and 2 with the same array.
        intent.putExtra("image_position", 0);
        intent.putExtra("image", activity.oldFileIds);
        activity.startActivity(intent);
    }
}
