package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class HwbCancelTezhongListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbCancelTezhongListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.hwbActivity.context, CancelTezhongActivity.class);
        intent.putExtra("id", this.hwbActivity.id);
        // Request code 1000 lets the activity's result handling tell this return apart from its
        // other launches.
        this.hwbActivity.startActivityForResult(intent, 1000);
    }
}
