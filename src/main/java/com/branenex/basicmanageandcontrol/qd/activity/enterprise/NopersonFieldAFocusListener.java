/*
 * Rewrites the ID number in cardXfrView when the field loses focus.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class NopersonFieldAFocusListener implements View.OnFocusChangeListener {
    final RegisterNopersonClubActivity nopersonActivity;

    NopersonFieldAFocusListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored; the work runs only on focus loss, after the user has left the
        // field.
        if (!hasFocus) {
            // 获取输入的身份证号
            String idCard = nopersonActivity.cardXfrView.getText().toString();
            // A null return leaves the text exactly as typed. Any other return value overwrites
            // the field with the returned string.
            String id18 = RegisterNopersonClubActivity.upgradeIdCard15To18(idCard);
            if (id18 != null) {
                nopersonActivity.cardXfrView.setText(id18);
            }
        }
    }
}
