/*
 * When cardXfrText loses focus, its text goes to upgradeIdCard15To18 and the field is replaced
 * with the returned value. A null return leaves the typed text unchanged, and gaining focus does
 * nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianAddressFocusListener implements View.OnFocusChangeListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianAddressFocusListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String idcard18 = RegisterJiudianActivity.upgradeIdCard15To18(
                    activity.cardXfrText.getText().toString());
            if (idcard18 != null)
                activity.cardXfrText.setText(idcard18);
        }
    }
}
