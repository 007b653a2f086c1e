/*
 * When xfrCardText loses focus, this listener passes its text to upgradeIdCard15To18 and replaces
 * the field with the returned value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiFirstFieldFocusListener implements View.OnFocusChangeListener {
    final RegisterDmxDanweiActivity activity;

    DanweiFirstFieldFocusListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String ret = RegisterDmxDanweiActivity.upgradeIdCard15To18(activity.xfrCardText.getText().toString());
            // A null return leaves whatever the user typed unchanged.
            if (ret != null)
                activity.xfrCardText.setText(ret);
        }
    }
}
