package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ResetModeClickListener implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    ResetModeClickListener(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears openEmployeeList before submitting. After a successful submit, SubmitResponseHandler5
     * reads this flag and just finishes instead of opening the list.
     */
    @Override
    public void onClick(View v) {
        activity.openEmployeeList = false;
        activity.validateAndSubmit();
    }
}
