/*
 * When the cardXfr field of a RegisterYuleActivity loses focus, passes the field's text to the
 * static upgradeIdCard15To18 helper. Any non-null result replaces the field's text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleFormatOnFocusLostListener implements View.OnFocusChangeListener {
    final RegisterYuleActivity activity;
    YuleFormatOnFocusLostListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String upgradedCardId = RegisterYuleActivity.upgradeIdCard15To18(activity.cardXfrText.getText().toString());
            // A null result leaves the typed text unchanged, and gaining focus never alters the
            // field.
            if (upgradedCardId != null) {
                activity.cardXfrText.setText(upgradedCardId);  // 更新编辑框文本
            }
        }
    }
}
