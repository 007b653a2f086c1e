package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * When the field loses focus, its text is replaced with upgradeIdCard15To18's result. A null result
 * leaves the typed text as it is.
 */
class YzcAddressFocusListener implements View.OnFocusChangeListener {
    final RegisterYzcActivity activity;

    YzcAddressFocusListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String address = RegisterYzcActivity.upgradeIdCard15To18(activity.xfrCardText.getText().toString());
            if (address != null) {
                activity.xfrCardText.setText(address);
            }
        }
    }
}
