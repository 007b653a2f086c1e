/*
 * When cardXfrView of RegisterQitaActivity loses focus, its text is passed to upgradeIdCard15To18
 * and replaced by the result if that is not null.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class IdCardFocusListener2 implements View.OnFocusChangeListener {

    final RegisterQitaActivity activity;

    IdCardFocusListener2(RegisterQitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String idCard = activity.cardXfrView.getText().toString();
            String upgraded = RegisterQitaActivity.upgradeIdCard15To18(idCard);
            // A null result leaves the typed text as it is.
            if (upgraded != null) {
                activity.cardXfrView.setText(upgraded);
            }
        }
    }
}
