/*
 * Shows the activity's captcha popup centred over contentScroll; NfcScanClickListener dismisses
 * the same popup when its option is picked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener3 implements View.OnClickListener {
    final DetaileTezhongActivity activity;

    ShowPopupClickListener3(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // contentScroll only supplies the window to attach to, and offsets of 0, 0 keep the popup
        // exactly centred.
        activity.captchaPopup.showAtLocation(activity.contentScroll,
                Gravity.CENTER, 0, 0);
    }
}
