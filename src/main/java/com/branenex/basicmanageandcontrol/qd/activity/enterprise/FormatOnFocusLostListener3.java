/*
 * When the ID card field on RegisterHlwyycsActivity loses focus, replaces its text with the value
 * that upgradeIdCard15To18 returns for the current text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FormatOnFocusLostListener3 implements View.OnFocusChangeListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    FormatOnFocusLostListener3(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String id18 = RegisterHlwyycsActivity.upgradeIdCard15To18(hlwyycsActivity.xiaofangCardText.getText().toString());
            // A null result leaves the typed text as entered, and gaining focus does nothing.
            if (id18 != null) {
                hlwyycsActivity.xiaofangCardText.setText(id18);
            }
        }
    }
}
