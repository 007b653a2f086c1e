package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Sets openEmployeeList to true before calling submitCompany, so the submission already sees the
 * new value.
 */
class YzcSetFlagTrueListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcSetFlagTrueListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.submitCompany();
    }
}
