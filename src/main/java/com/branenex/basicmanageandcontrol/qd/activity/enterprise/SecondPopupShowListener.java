/*
 * Shows captchaPopup2 centred over contentScroll with no offset; the FromSecondPopup listeners
 * here dismiss it when one of its options is chosen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class SecondPopupShowListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;
    SecondPopupShowListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
