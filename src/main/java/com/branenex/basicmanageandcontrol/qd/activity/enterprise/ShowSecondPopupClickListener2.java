/*
 * Shows captchaPopup2 centred over contentScroll, with zero offsets. FaceAlignPopupClickListener,
 * NfcPopupClickListener and VideoPopupClickListener dismiss this same popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowSecondPopupClickListener2 implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    ShowSecondPopupClickListener2(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
