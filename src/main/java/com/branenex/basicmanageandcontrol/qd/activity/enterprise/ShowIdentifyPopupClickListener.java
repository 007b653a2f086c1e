/*
 * Shows the identify popup centred over contentScrollView. Its NFC, video and face options each
 * dismiss it before starting their screens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowIdentifyPopupClickListener implements View.OnClickListener {
    final RegisterYaodianActivity activity;

    ShowIdentifyPopupClickListener(final RegisterYaodianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.identifyPopup.showAtLocation(activity.contentScrollView, Gravity.CENTER, 0, 0);
    }
}
