/*
 * Opens MImageDetailsActivity on the third picture, passing the activity's pkIds as the image
 * extra and 2 as the starting position.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 图片查看
 */
class XiulijyImage2ClickListener implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    XiulijyImage2ClickListener(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context,MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        // pkIds is read when the click happens, so the viewer gets whatever the activity holds at
        // that moment.
        intent.putExtra("image", activity.pkIds);
        activity.startActivity(intent);
    }
}
