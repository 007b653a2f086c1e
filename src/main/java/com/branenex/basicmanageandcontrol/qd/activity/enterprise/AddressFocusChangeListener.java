/*
 * When cardXfrText loses focus, its text is passed to
 * RegisterHospitalActivity.upgradeIdCard15To18, and the returned string replaces the field's
 * contents.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class AddressFocusChangeListener implements View.OnFocusChangeListener {
    final RegisterHospitalActivity activity;

    AddressFocusChangeListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String tempString = RegisterHospitalActivity.upgradeIdCard15To18(this.activity.cardXfrText.getText().toString());
            // A null return leaves the typed text unchanged. Gaining focus does nothing.
            if (tempString != null) {
                this.activity.cardXfrText.setText(tempString);
            }
        }
    }
}
