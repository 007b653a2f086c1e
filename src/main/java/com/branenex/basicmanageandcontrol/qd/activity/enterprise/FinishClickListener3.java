/*
 * Closes the bound registration screen on click, without setting any result first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 返回按钮单击事件
 */
class FinishClickListener3 implements View.OnClickListener{

    final RegisterYzdhxpActivity activity;

    FinishClickListener3(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 直接关闭当前页面
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
