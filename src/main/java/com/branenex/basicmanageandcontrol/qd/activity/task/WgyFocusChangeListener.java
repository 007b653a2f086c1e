/*
 * Watches the ID card field of WgyActivity and passes its text to WgyActivity.upgradeIdCard15To18
 * when the field loses focus.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 网格员信息维护Activity的输入框焦点改变监听者
 */
class WgyFocusChangeListener implements View.OnFocusChangeListener {
    final WgyActivity activity;

    WgyFocusChangeListener(WgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 输入框失去焦点后，若身份证号可升级为18位，就用升级结果替换
        if (!hasFocus) {
            String upgradeResult = WgyActivity.upgradeIdCard15To18(
                    activity.idCardText.getText().toString());
            if (upgradeResult != null) {
                activity.idCardText.setText(upgradeResult);
            }
        }
    }
}
