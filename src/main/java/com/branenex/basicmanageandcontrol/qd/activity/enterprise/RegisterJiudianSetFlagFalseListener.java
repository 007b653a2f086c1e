package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianSetFlagFalseListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianSetFlagFalseListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag must be set before submitForm, because the submit reply reads openEmployeeList.
        activity.openEmployeeList = false;
        activity.submitForm();
    }
}
