/*
 * Clears openEmployeeList and then calls submitForm. The flag is set first because the
 * submit-finish handler reads it on success to decide whether to open the employee list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SubmitNoFlagListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    SubmitNoFlagListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = false;
        activity.submitForm();
    }
}
