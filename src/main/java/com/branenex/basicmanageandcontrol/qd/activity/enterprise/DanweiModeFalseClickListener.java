package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiModeFalseClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiModeFalseClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // openEmployeeList must be set before submitForm. DanweiSubmitHandler reads it and skips
        // the staff list.
        activity.openEmployeeList = false;
        activity.submitForm();
    }
}
