/*
 * Click handler that shows verifyPopup2 in the middle of the screen. The listeners that dismiss
 * verifyPopup2 before launching a screen close it again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class SqxfzShowDialogClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;

    SqxfzShowDialogClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // contentScroll only supplies the window token; Gravity.CENTER with zero offsets centres
        // the popup.
        activity.verifyPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
