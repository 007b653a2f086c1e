/*
 * Shows captchaPopup centred over contentScroll, with zero offsets. NfcLaunchClickListener and
 * VideoStartClickListener dismiss this same popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener4 implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    ShowPopupClickListener4(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
