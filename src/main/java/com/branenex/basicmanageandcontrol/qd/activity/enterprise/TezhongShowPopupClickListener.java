/*
 * Click handler that shows verifyPopup1 centred on the screen, with contentScroll as the anchor
 * view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class TezhongShowPopupClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongShowPopupClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup1.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
