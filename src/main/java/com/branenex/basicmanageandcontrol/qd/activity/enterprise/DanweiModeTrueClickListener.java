package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiModeTrueClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiModeTrueClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // openEmployeeList must be set before submitForm. DanweiSubmitHandler reads it and opens
        // the staff list on success.
        activity.openEmployeeList = true;
        activity.submitForm();
    }
}
