/*
 * Shows captchaPopup centred over contentScroll; the FaceAlignStart, MainActivityOpen and
 * OcrVideoStart listeners dismiss it before launching their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener5 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    ShowPopupClickListener5(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
