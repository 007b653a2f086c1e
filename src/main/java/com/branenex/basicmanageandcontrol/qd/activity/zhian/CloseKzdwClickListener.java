/*
 * Calls finish() on DetaileKzdwActivity when its close button is tapped, which returns the user to
 * the previous screen in the task.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

/**
 * 关闭按钮点击事件监听
 */
class CloseKzdwClickListener implements View.OnClickListener {
    final DetaileKzdwActivity kzdwActivity;

    CloseKzdwClickListener(DetaileKzdwActivity kzdwActivity) {
        this.kzdwActivity = kzdwActivity;
    }

    @Override
    public void onClick(View v) {
        kzdwActivity.finish();
    }
}
