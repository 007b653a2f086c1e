/*
 * Each time the field loses focus, runs the text of cardXfrText through
 * RegisterTuchanActivity.upgradeIdCard15To18 and writes any result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/** Normalizes the field's text when focus leaves it. */
class TuchanAddressFocusListener implements View.OnFocusChangeListener {

    final RegisterTuchanActivity activity;

    TuchanAddressFocusListener(RegisterTuchanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String after18WithChecksum = RegisterTuchanActivity.upgradeIdCard15To18(activity.cardXfrText.getText().toString());
            // A null result leaves the typed text unchanged; only a non-null value replaces it.
            if (after18WithChecksum != null) {
                activity.cardXfrText.setText(after18WithChecksum);
            }
        }
    }
}
