/*
 * Submits the registration with no employee list to follow. The flag is shared with
 * SetFlagTrueListener, and the value set by the last click is what EmployeeListResponseHandler
 * reads.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Clears openEmployeeList before submit(), so EmployeeListResponseHandler finishes without opening
 * YuangongListActivity.
 */
class SetFlagFalseListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    SetFlagFalseListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openEmployeeList = false;
        this.activity.submit();
    }
}
