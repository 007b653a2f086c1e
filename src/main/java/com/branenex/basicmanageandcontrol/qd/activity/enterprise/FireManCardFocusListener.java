/*
 * When the fire contact's ID-card field loses focus, its text is passed to upgradeIdCard15To18 and
 * replaced by the returned number; a null return leaves the typed text as it is.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FireManCardFocusListener implements View.OnFocusChangeListener {
    final RegisterDmxClubActivity activity;

    FireManCardFocusListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String cardNum = RegisterDmxClubActivity.upgradeIdCard15To18(this.activity.fireManCard.getText().toString());
            if (cardNum != null) {
                this.activity.fireManCard.setText(cardNum);
            }
        }
    }
}
