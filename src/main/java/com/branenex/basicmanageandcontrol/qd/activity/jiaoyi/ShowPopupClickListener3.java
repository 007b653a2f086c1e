/*
 * Click handler that shows the activity's captchaPopup window centred over its contentScroll view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener3 implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    ShowPopupClickListener3(RegisterXiulijyActivity registerXiulijyActivity) {
        this.activity = registerXiulijyActivity;
    }

    /**
     * showAtLocation uses contentScroll's window token, so contentScroll must already be attached
     * to a window.
     */
    public void onClick(View view) {
        // The popup is centred over contentScroll with no offset.
        this.activity.captchaPopup.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
