package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondFieldFormatFocusListener implements View.OnFocusChangeListener {
    final RegisterXingeClubActivity activity;

    SecondFieldFormatFocusListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Same rule as the other ID field: acts only on focus loss, and a null result leaves
        // farenCard's text unchanged.
        if (!hasFocus) {
            String toString = RegisterXingeClubActivity.upgradeIdCard15To18(activity.farenCard.getText().toString());
            if (toString != null) {
                activity.farenCard.setText(toString);
            }
        }
    }
}
