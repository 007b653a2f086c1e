/*
 * When the ID card field of a RegisterYuangongActivity loses focus, passes the field's text to the
 * static upgradeIdCard15To18 helper and writes the returned string back into the field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FormatOnFocusLostListener2 implements View.OnFocusChangeListener {
    final RegisterYuangongActivity activity;
    FormatOnFocusLostListener2(RegisterYuangongActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String upgradedCardId = RegisterYuangongActivity.upgradeIdCard15To18(activity.cardIdText.getText().toString());
            // A null result leaves the typed text as it is, and gaining focus never changes the
            // field.
            if (upgradedCardId != null) {
                activity.cardIdText.setText(upgradedCardId);
            }
        }
    }
}
