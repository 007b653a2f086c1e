/*
 * Shows yzmPopup2 centered over contentScroll; its face, NFC and video choices each close it
 * through FaceAlignmentClickListener2, NfcScanDialogClickListener and
 * VideoPluginDialogClickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupDialogClickListener implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    ShowPopupDialogClickListener(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
