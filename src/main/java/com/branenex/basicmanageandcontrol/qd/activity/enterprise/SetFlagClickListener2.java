/*
 * Submits the form with openEmployeeList set to true, the flag SubmitResponseHandler7 reads to
 * open YuangongListActivity before finishing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

    class SetFlagClickListener2 implements View.OnClickListener {
    final RegisterTzsActivity activity;

    SetFlagClickListener2(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.submitForm();
    }
}
