/*
 * When legalCardView loses focus, passes its text through upgradeIdCard15To18 and writes the
 * result back only if it is non-null, the same steps FireSafetyIdCardFocusListener applies to
 * personCardView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TextNormalizeFocusListener implements View.OnFocusChangeListener {
    final RegisterJiayouzActivity activity;

    TextNormalizeFocusListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String id = RegisterJiayouzActivity.upgradeIdCard15To18(activity.legalCardView.getText().toString());
            if (id != null) {
                activity.legalCardView.setText(id);
            }
        }
    }
}
