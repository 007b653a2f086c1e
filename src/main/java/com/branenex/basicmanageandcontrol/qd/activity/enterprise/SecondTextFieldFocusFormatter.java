/*
 * When legalCardId loses focus, its text is passed to RegisterJdcxsActivity.upgradeIdCard15To18
 * and replaced by the result. TextFieldFocusFormatter does the same for xfrCardId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondTextFieldFocusFormatter implements View.OnFocusChangeListener {
    final RegisterJdcxsActivity activity;

    SecondTextFieldFocusFormatter(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String upgraded = RegisterJdcxsActivity.upgradeIdCard15To18(
                    activity.legalCardId.getText().toString());
            // A null result leaves the typed text as it is.
            if (upgraded != null) {
                activity.legalCardId.setText(upgraded);
            }
        }
    }
}
