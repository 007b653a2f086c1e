/*
 * When the cardJyr field of a RegisterYuleActivity loses focus, passes the field's text to the
 * static upgradeIdCard15To18 helper. Any non-null result is written back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YuleSecondFormatOnFocusLostListener implements View.OnFocusChangeListener {
    final RegisterYuleActivity activity;
    YuleSecondFormatOnFocusLostListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String upgradedCardId = RegisterYuleActivity.upgradeIdCard15To18(activity.cardJyrText.getText().toString());
            // A null result means no change, and gaining focus never alters the field.
            if (upgradedCardId != null) {
                activity.cardJyrText.setText(upgradedCardId);
            }
        }
    }

}
