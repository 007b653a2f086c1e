/*
 * Click handler that finishes the user detail screen it holds; that screen uses it for its back
 * button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;

class ApprovalBackListener implements View.OnClickListener {
    final UserApprovalActivity activity;

    ApprovalBackListener(UserApprovalActivity userApprovalActivity) {
        this.activity = userApprovalActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
