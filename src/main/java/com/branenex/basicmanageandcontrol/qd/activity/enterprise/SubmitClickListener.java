package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 确认提交按钮单击事件
 */
class SubmitClickListener implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    SubmitClickListener(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 提交信息
     */
    @Override
    public void onClick(View v) {
        // This delegates entirely to showTaskDropdown(). The clicked view is not used.
        activity.showTaskDropdown();
    }

}
