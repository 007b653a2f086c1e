/*
 * Sets openEmployeeList to true and then submits the hospital form; because the flag is set first,
 * it is already true while submitForm runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SetFlagTrueClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    SetFlagTrueClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openEmployeeList = true;
        this.activity.submitForm();
    }
}
