package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

// 打开大图浏览页，传入当前图片。
class SfdxImageDetailsListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxImageDetailsListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The viewer gets a fixed start position of 2 and the activity's itemsA under key
        // "image".
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 2);
        intent.putExtra("image", activity.itemsA);
        activity.startActivity(intent);
    }
}
