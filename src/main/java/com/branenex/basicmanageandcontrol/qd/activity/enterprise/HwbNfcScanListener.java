package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class HwbNfcScanListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbNfcScanListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        this.hwbActivity.verifyPopup.dismiss();
        // Request code 190 sets this launch apart from the verifyPopup2 path in
        // HwbNfcPopupListener, which opens the same activity with 20000.
        this.hwbActivity.startActivityForResult(new Intent(this.hwbActivity.context,
                MainActivity.class), 190);
    }
}
