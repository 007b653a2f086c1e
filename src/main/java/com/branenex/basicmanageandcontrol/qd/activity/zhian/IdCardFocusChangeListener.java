package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

/**
 * Rewrites the fire-safety ID card field of DetaileShipinActivity with the result of
 * upgradeIdCard15To18 each time the field loses focus.
 */
class IdCardFocusChangeListener implements View.OnFocusChangeListener {
    final DetaileShipinActivity activity;

    IdCardFocusChangeListener(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs only on focus loss, so the text is not changed while the user is still typing.
        if (!hasFocus) {
            String zfzh = activity.cardXfrText.getText().toString();
            String newCardiid = DetaileShipinActivity.upgradeIdCard15To18(zfzh);
            // A null result leaves the typed text untouched.
            if (newCardiid != null) {
                activity.cardXfrText.setText(newCardiid);
            }
        }
    }
}
