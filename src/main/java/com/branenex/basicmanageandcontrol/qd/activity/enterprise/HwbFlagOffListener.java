package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HwbFlagOffListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbFlagOffListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // The flag is assigned before submitForm so it is in place when the reply arrives.
        this.hwbActivity.openEmployeeList = false;
        this.hwbActivity.submitForm();
    }
}
