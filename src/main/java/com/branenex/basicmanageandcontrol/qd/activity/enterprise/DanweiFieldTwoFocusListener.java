/*
 * When the legal card field loses focus, its text is run through upgradeIdCard15To18, and any
 * non-null result replaces what was typed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiFieldTwoFocusListener implements View.OnFocusChangeListener {
    final RegisterNopersonDanweiActivity activity;

    DanweiFieldTwoFocusListener(RegisterNopersonDanweiActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // The conversion runs only when the user leaves the field, not while typing.
        if (!hasFocus) {
            String upgradeIdCard15To18 = RegisterNopersonDanweiActivity.upgradeIdCard15To18(activity.legalCardText.getText().toString());
            // On a null result the field keeps its current text.
            if (upgradeIdCard15To18 != null) {
                activity.legalCardText.setText(upgradeIdCard15To18);
            }
        }
    }
}
