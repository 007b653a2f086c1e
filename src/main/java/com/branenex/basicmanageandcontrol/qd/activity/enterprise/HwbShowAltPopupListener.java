package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class HwbShowAltPopupListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbShowAltPopupListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // contentScroll only supplies the window token, and Gravity.CENTER with offsets 0, 0
        // centres the popup in that window.
        this.hwbActivity.verifyPopup2.showAtLocation(this.hwbActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
