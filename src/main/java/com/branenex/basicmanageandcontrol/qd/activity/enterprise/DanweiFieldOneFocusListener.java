/*
 * When the fire officer card field loses focus, its text is passed to upgradeIdCard15To18; if that
 * returns a non-null string, the string is written back into the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiFieldOneFocusListener implements View.OnFocusChangeListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiFieldOneFocusListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; the check runs only when the user leaves the field.
        if (!hasFocus) {
            String upgradeIdCard15To18 = RegisterNopersonDanweiActivity.upgradeIdCard15To18(activity.fireOfficerCard.getText().toString());
            // A null result leaves the typed text unchanged.
            if (upgradeIdCard15To18 != null) {
                activity.fireOfficerCard.setText(upgradeIdCard15To18);
            }
        }
    }
}
