package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    ShowPopupListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Centered over content with no offset; the first video and NFC listeners dismiss
        // it.
        activity.verifyPopup.showAtLocation(activity.content, Gravity.CENTER, 0, 0);
    }
}
