package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Submits with openEmployeeList cleared, so a successful submit only closes the screen.
 */
class ClearFlagClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    ClearFlagClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = false;
        activity.submitCompany();
    }
}
