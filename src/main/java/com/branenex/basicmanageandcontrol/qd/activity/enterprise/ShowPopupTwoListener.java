/*
 * Shows verifyPopup2 centred over the activity's content view with no offset. The second video,
 * NFC and face-alignment listeners each dismiss it when clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupTwoListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    ShowPopupTwoListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.showAtLocation(activity.content, Gravity.CENTER, 0, 0);
    }
}
