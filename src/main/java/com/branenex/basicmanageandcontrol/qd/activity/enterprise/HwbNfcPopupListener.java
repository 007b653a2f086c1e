package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class HwbNfcPopupListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbNfcPopupListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        this.hwbActivity.verifyPopup2.dismiss();
        // HwbVideoPopupListener launches VideoActivity with the same request code 20000, so the
        // result handling receives that code from either launch.
        this.hwbActivity.startActivityForResult(new Intent(this.hwbActivity.context,
                MainActivity.class), 20000);
    }
}
