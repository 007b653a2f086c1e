package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HwbFlagOnListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbFlagOnListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // The flag is assigned before submitForm so it is in place when the reply arrives.
        this.hwbActivity.openEmployeeList = true;
        this.hwbActivity.submitForm();
    }
}
