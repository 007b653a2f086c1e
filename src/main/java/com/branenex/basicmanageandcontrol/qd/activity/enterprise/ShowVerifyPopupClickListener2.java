/*
 * Shows the captcha popup of RegisterYuangongActivity centred over contentScroll, with zero
 * offsets, so it sits in the middle of that view's window.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowVerifyPopupClickListener2 implements View.OnClickListener {
    final RegisterYuangongActivity activity;

    ShowVerifyPopupClickListener2(final RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
