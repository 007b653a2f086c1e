/*
 * Handles the left action button on the user detail screen. It maps the shown user's state code to
 * a server call. State 1 approves the user, state 2 sends state 3, and states 3 and 5 send state
 * 2. Any other state, including null, does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;

class ApproveActionListener implements View.OnClickListener {
    final UserApprovalActivity activity;

    ApproveActionListener(UserApprovalActivity userApprovalActivity) {
        this.activity = userApprovalActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.userState != null && "1".equals(this.activity.userState)) {
            this.activity.approveUser(1);
        } else if (this.activity.userState != null && "2".equals(this.activity.userState)) {
            this.activity.changeUserState(3);
        } else if (this.activity.userState != null && "3".equals(this.activity.userState)) {
            this.activity.changeUserState(2);
        } else if (this.activity.userState != null && "5".equals(this.activity.userState)) {
            this.activity.changeUserState(2);
        }
    }
}
