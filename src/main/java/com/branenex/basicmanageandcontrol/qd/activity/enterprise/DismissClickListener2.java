/*
 * Closes the delete confirmation popup of the bound screen and does nothing else.
 * ConfirmClickListener2 closes the same popup before it requests a logoff.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 取消点击事件
 */
class DismissClickListener2 implements View.OnClickListener {

    final RegisterYzcActivity activity;

    DismissClickListener2(RegisterYzcActivity registerYzcActivity) {
        this.activity = registerYzcActivity;
    }

    /**
     * 点击取消按钮, 弹窗消失
     */
    @Override
    public void onClick(View v) {
        activity.deletePopup.dismiss();
    }

}
