package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SetModeClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    SetModeClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets openEmployeeList before submitting, so after status 0 SubmitResponseHandler5 also opens
     * YuangongListActivity. The flag must be set before validateAndSubmit, not after.
     */
    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.validateAndSubmit();
    }
}
