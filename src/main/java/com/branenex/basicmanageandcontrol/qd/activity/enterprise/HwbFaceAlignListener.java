package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class HwbFaceAlignListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbFaceAlignListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        this.hwbActivity.verifyPopup2.dismiss();
        // Request code 777777 marks this launch in the result handling. JdcxsFaceAlignListener
        // starts the same activity with 666666 from the other screen.
        this.hwbActivity.startActivityForResult(new Intent(this.hwbActivity.context,
                FacealignmentActivity.class), 777777);
    }
}
