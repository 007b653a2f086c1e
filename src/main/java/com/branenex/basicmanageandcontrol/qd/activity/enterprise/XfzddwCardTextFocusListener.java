/*
 * When the ID card field loses focus, passes its text to upgradeIdCard15To18. A non-null result
 * replaces the field's text; null leaves what was typed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwCardTextFocusListener implements View.OnFocusChangeListener {
    final RegisterXfzddwActivity activity;

    XfzddwCardTextFocusListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing, so the conversion runs only when the user leaves the field.
        if (!hasFocus) {
            String converted = RegisterXfzddwActivity.upgradeIdCard15To18(activity.cardXfrText.getText().toString());
            if (converted != null) {
                activity.cardXfrText.setText(converted);
            }
        }
    }
}
