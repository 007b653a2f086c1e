/*
 * Click handler that finishes the user list screen it holds; that screen uses it for its back
 * button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;

class ListBackListener implements View.OnClickListener {
    final UserApprovalListActivity activity;

    ListBackListener(UserApprovalListActivity userApprovalListActivity) {
        this.activity = userApprovalListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
