package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XhsActionOneListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsActionOneListener(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Routes the tap to deleteDetail and keeps no state of its own.
        this.activity.deleteDetail();
    }
}
