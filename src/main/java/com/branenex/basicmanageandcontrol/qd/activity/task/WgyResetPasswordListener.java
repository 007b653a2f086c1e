/*
 * Click listener that forwards every click to WgyActivity.resetPassword and does nothing else
 * itself.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 网格员信息维护Activity的重置密码按钮点击事件监听者
 */
class WgyResetPasswordListener implements View.OnClickListener {
    final WgyActivity activity;

    WgyResetPasswordListener(WgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 重置密码
        activity.resetPassword();
    }
}
