/*
 * Cancel button of the detail screen's confirmation popup; it only closes the popup, so no request
 * is sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final UserApprovalActivity activity;

    DismissListener(UserApprovalActivity userApprovalActivity) {
        this.activity = userApprovalActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
    }
}
