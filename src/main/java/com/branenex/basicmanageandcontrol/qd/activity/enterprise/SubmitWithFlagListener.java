/*
 * Sets openEmployeeList and then calls submitForm, so that on status 0 the submit-finish handler
 * opens YuangongListActivity before finishing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SubmitWithFlagListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    SubmitWithFlagListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.submitForm();
    }
}
