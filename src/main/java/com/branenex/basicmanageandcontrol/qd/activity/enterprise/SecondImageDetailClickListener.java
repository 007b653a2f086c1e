package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/**
 * 第二张照片详情点击事件
 */
class SecondImageDetailClickListener implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    SecondImageDetailClickListener(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // image_position is an index into the fileUrls array sent with it. 1 selects the second
        // image.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.fileUrls);
        activity.startActivity(intent);
    }

}
