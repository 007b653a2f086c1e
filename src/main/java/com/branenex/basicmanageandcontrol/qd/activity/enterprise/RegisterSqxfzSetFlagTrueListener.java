package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzSetFlagTrueListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzSetFlagTrueListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before submitForm. True makes the save handler open YuangongListActivity before
        // finishing.
        this.activity.openEmployeeList = true;
        this.activity.submitForm();
    }
}
