package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class HwbShowPopupListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbShowPopupListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // contentScroll only supplies the window token; HwbShowAltPopupListener does the same for
        // verifyPopup2.
        this.hwbActivity.verifyPopup.showAtLocation(this.hwbActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
