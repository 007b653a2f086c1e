/*
 * Shows the activity's captcha popup centered over contentScroll. OpenNfcClickListener2 dismisses
 * that same popup when its option is picked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener2 implements View.OnClickListener {
    final DetaileShipinActivity activity;

    ShowPopupClickListener2(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The scroll view is used only as the window anchor; with Gravity.CENTER and zero offsets,
        // the popup sits in the middle of that window.
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
