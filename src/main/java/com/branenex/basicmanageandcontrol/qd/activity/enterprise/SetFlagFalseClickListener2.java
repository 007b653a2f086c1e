/*
 * Submit button of RegisterHospitalActivity that clears openEmployeeList and then calls
 * submitForm.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SetFlagFalseClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    SetFlagFalseClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because the flag is set before submitForm runs, any read of it during this submission
        // sees false.
        this.activity.openEmployeeList = false;
        this.activity.submitForm();
    }
}
