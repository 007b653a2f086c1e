/*
 * When the ID card field loses focus, rewrites a 15-digit entry in 18-digit form. Any other length
 * makes the converter return null, so the text stays as typed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;

class IdCardFocusListener implements View.OnFocusChangeListener {
    final UserApprovalActivity activity;

    IdCardFocusListener(UserApprovalActivity userApprovalActivity) {
        this.activity = userApprovalActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String idCard18 = UserApprovalActivity.upgradeIdCard15To18(this.activity.idCardText.getText().toString());
            if (idCard18 != null) {
                this.activity.idCardText.setText(idCard18);
            }
        }
    }
}
