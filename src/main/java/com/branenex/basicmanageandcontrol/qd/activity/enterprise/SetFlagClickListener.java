package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Submits with openEmployeeList set, so a successful submit first opens the employee list.
 */
class SetFlagClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    SetFlagClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.submitCompany();
    }
}
