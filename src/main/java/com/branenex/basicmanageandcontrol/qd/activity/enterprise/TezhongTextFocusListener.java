/*
 * Focus listener that converts fireCardView's text with upgradeIdCard15To18 when the field loses
 * focus.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TezhongTextFocusListener implements View.OnFocusChangeListener {
    RegisterTezhongActivity activity;

    TezhongTextFocusListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus == false) {
            String id18 = RegisterTezhongActivity.upgradeIdCard15To18(
                    activity.fireCardView.getText().toString());
            // A null return leaves the typed text as it was, so input the converter does not
            // convert stays unchanged.
            if (id18 != null) {
                activity.fireCardView.setText(id18);
            }
        }
    }
}
