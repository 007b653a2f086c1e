/*
 * Shows yzmPopup centered over contentScroll; its NFC and video choices are handled by
 * NfcScanClickListener and VideoPluginClickListener, which each close it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener2 implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    ShowPopupClickListener2(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
