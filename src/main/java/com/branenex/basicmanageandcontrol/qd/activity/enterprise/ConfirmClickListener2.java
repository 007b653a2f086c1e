/*
 * Confirms a pending logoff. It closes the delete popup, then asks the bound screen to request
 * logoff for the value captured at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 确认按钮点击事件
 */
class ConfirmClickListener2 implements View.OnClickListener {

    final RegisterYzcActivity activity;
    private final String value;

    ConfirmClickListener2(RegisterYzcActivity registerYzcActivity, String value) {
        this.activity = registerYzcActivity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        activity.deletePopup.dismiss();
        activity.requestLogoff(this.value);
    }

}
