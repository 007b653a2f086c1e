/*
 * Click handler that shows verifyPopup, not verifyPopup2, centred on the screen, with
 * contentScroll as the anchor view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class SqxfzShowPopupClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;

    SqxfzShowPopupClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
