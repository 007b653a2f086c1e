package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XhsActionTwoListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsActionTwoListener(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routes the tap to showTaskPopup and keeps no state of its own.
        this.activity.showTaskPopup();
    }
}
