package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Forwards the click straight to showTaskPopup.
 */
class JdcxsRefreshListener implements View.OnClickListener {
    final RegisterJdcxsActivity jdcxsActivity;

    JdcxsRefreshListener(RegisterJdcxsActivity registerJdcxsActivity) {
        this.jdcxsActivity = registerJdcxsActivity;
    }

    @Override
    public void onClick(View view) {
        this.jdcxsActivity.showTaskPopup();
    }
}
