/*
 * Right action button on the user detail screen. In state 2 it validates and submits the edited
 * fields. In any other non-null state it opens the confirmation popup, centred over the content
 * scroll view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.Gravity;
import android.view.View;

class EditOrShowDialogListener implements View.OnClickListener {
    final UserApprovalActivity activity;

    EditOrShowDialogListener(UserApprovalActivity userApprovalActivity) {
        this.activity = userApprovalActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.userState != null && "2".equals(this.activity.userState)) {
            this.activity.submitEdit();
        } else if (this.activity.userState != null) {
            this.activity.popupWindow.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
        }
    }
}
