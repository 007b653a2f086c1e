/*
 * When xfrCardId loses focus, its text is replaced by the result of
 * RegisterJdcxsActivity.upgradeIdCard15To18 if that result is non-null. Gaining focus does
 * nothing. SecondTextFieldFocusFormatter does the same for legalCardId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TextFieldFocusFormatter implements View.OnFocusChangeListener {
    final RegisterJdcxsActivity activity;

    TextFieldFocusFormatter(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String upgraded = RegisterJdcxsActivity.upgradeIdCard15To18(
                    activity.xfrCardId.getText().toString());
            if (upgraded != null) {
                activity.xfrCardId.setText(upgraded);
            }
        }
    }
}
