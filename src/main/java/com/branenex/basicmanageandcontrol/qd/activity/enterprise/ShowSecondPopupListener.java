package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

/**
 * Shows verifyPopup2, the popup the face, video and nfc listeners dismiss, centred over
 * contentScroll.
 */
class ShowSecondPopupListener implements View.OnClickListener {

    final RegisterDmxDanweiActivity danweiActivity;

    ShowSecondPopupListener(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override
    public void onClick(View v) {
        danweiActivity.verifyPopup2.showAtLocation(danweiActivity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
