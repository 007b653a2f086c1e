/*
 * Confirm button of the popup that the right action button opens. It always closes the popup
 * first. Then state 1 sends a rejection (approve 0), and states 3 and 5 send state 4. In state 2
 * the right button submits an edit and does not open the popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;

class ConfirmApproveListener implements View.OnClickListener {
    final UserApprovalActivity activity;

    ConfirmApproveListener(UserApprovalActivity userApprovalActivity) {
        this.activity = userApprovalActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
        if (this.activity.userState != null && "1".equals(this.activity.userState)) {
            this.activity.approveUser(0);
        } else if (this.activity.userState != null && "3".equals(this.activity.userState)) {
            this.activity.changeUserState(4);
        } else if (this.activity.userState != null && "5".equals(this.activity.userState)) {
            this.activity.changeUserState(4);
        }
    }
}
