/*
 * When personCardView loses focus, passes its text through upgradeIdCard15To18 and writes the
 * result back only if it is non-null.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FireSafetyIdCardFocusListener implements View.OnFocusChangeListener {
    final RegisterJiayouzActivity activity;
    FireSafetyIdCardFocusListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String id = RegisterJiayouzActivity.upgradeIdCard15To18(activity.personCardView.getText().toString());
            // A null result leaves whatever the user typed untouched.
            if (id != null) {
                activity.personCardView.setText(id);
            }
        }
    }
}
