/*
 * Passes a click on to the first image view of the registration screen, so this view runs whatever
 * listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 转发点击事件
 */
class ForwardClickListener4 implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    ForwardClickListener4(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 触发第一张图片的点击事件
     */
    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }

}
