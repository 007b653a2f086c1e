/*
 * Submits the form with openEmployeeList set to false, the flag SubmitResponseHandler7 reads to
 * decide whether to open YuangongListActivity before finishing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

    class ClearFlagClickListener2 implements View.OnClickListener {
    final RegisterTzsActivity activity;

    ClearFlagClickListener2(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before submitForm so it is already in place when the response
        // handler reads it.
        activity.openEmployeeList = false;
        activity.submitForm();
    }
}
