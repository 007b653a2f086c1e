package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Sets openEmployeeList to false before calling submitCompany, so the submission already sees the
 * new value.
 */
class YzcSetFlagFalseListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcSetFlagFalseListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = false;
        activity.submitCompany();
    }
}
