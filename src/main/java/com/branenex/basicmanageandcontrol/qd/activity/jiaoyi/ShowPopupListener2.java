/*
 * Click handler that shows verifyPopup of RegisterDiandangjyActivity. NfcScanListener2 and
 * VideoCaptureListener each dismiss this popup before starting their own screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class ShowPopupListener2 implements View.OnClickListener {
    final RegisterDiandangjyActivity activity;

    ShowPopupListener2(RegisterDiandangjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is centered over contentScroll.
        this.activity.verifyPopup.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
