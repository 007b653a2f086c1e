package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzSetFlagFalseListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzSetFlagFalseListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before submitForm because the save handler reads openEmployeeList later. False closes
        // the form without opening the employee list.
        this.activity.openEmployeeList = false;
        this.activity.submitForm();
    }
}
