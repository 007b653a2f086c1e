package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Sets openEmployeeList before submit(), so EmployeeListResponseHandler opens YuangongListActivity
 * after a successful save.
 */
class SetFlagTrueListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    SetFlagTrueListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openEmployeeList = true;
        this.activity.submit();
    }
}
