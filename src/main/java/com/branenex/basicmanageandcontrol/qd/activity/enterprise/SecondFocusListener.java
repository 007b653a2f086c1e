/*
 * When the cardidFuzerenText field loses focus, its text is converted with upgradeIdCard15To18 and
 * the result is written back. AddressFocusListener and ThirdFocusListener do the same for other
 * card fields.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * 第二个证件号输入框焦点改变事件
 */
class SecondFocusListener implements View.OnFocusChangeListener {

    final RegisterYzdhxpActivity activity;

    SecondFocusListener(RegisterYzdhxpActivity registerYzdhxpActivity) {
        this.activity = registerYzdhxpActivity;
    }

    /**
     * 失去焦点时, 若转换结果不为空, 则用转换后的证件号替换输入内容
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String input = activity.cardidFuzerenText.getText().toString();
            String updatedInput = RegisterYzdhxpActivity.upgradeIdCard15To18(input);
            // A null conversion leaves the entered text unchanged.
            if (updatedInput != null) {
                activity.cardidFuzerenText.setText(updatedInput);
            }
        }
    }

}
