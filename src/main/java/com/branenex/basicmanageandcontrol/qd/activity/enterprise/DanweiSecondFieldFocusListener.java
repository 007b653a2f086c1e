/*
 * When faRenCardText loses focus, this listener passes its text to upgradeIdCard15To18 and
 * replaces the field with the returned value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiSecondFieldFocusListener implements View.OnFocusChangeListener {
    final RegisterDmxDanweiActivity activity;

    DanweiSecondFieldFocusListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String ret = RegisterDmxDanweiActivity.upgradeIdCard15To18(activity.faRenCardText.getText().toString());
            // A null return leaves whatever the user typed unchanged.
            if (ret != null)
                activity.faRenCardText.setText(ret);
        }
    }
}
