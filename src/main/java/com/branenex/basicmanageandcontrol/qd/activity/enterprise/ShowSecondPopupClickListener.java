/*
 * Shows codePopup2 centred over contentScroll with no offset. That popup holds the face, video and
 * main-screen options, and each option dismisses it before launching.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowSecondPopupClickListener implements View.OnClickListener {
    final RegisterHlwyycsActivity activity;

    ShowSecondPopupClickListener(RegisterHlwyycsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.codePopup2.showAtLocation(this.activity.contentScroll, Gravity.CENTER, 0, 0);
    }
}
