package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class KpwDisableModeClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    KpwDisableModeClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    /**
     * Sets openEmployeeList to false before submitting; the enable listener differs only in setting
     * it to true.
     */
    @Override
    public void onClick(View v) {
        nopersonActivity.openEmployeeList = false;
        nopersonActivity.submitForm();
    }
}
