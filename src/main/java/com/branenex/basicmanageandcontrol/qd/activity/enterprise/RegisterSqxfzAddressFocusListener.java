/*
 * Runs when the card field cardXfrText in RegisterSqxfzActivity loses focus: it passes the field's
 * text through upgradeIdCard15To18 and writes back any result that is not null.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzAddressFocusListener implements View.OnFocusChangeListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzAddressFocusListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String st = RegisterSqxfzActivity.upgradeIdCard15To18(this.activity.cardXfrText.getText().toString());
            // A null result leaves the typed text as it is. Gaining focus does nothing.
            if (st != null) {
                this.activity.cardXfrText.setText(st);
            }
        }
    }
}
