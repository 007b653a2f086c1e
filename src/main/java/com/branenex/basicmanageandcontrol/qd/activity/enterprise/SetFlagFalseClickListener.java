package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * The flag must be set before collectAndSubmit. On status 0, the submit handler reads
 * openEmployeeList, and false means it only finishes.
 */
class SetFlagFalseClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    SetFlagFalseClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = false;
        activity.collectAndSubmit();
    }
}
