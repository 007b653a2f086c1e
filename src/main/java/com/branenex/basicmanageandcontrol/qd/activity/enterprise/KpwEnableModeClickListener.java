package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwEnableModeClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    KpwEnableModeClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    /**
     * Same submit as the disable listener, but with openEmployeeList set to true first.
     */
    @Override
    public void onClick(View v) {
        nopersonActivity.openEmployeeList = true;
        nopersonActivity.submitForm();
    }
}
