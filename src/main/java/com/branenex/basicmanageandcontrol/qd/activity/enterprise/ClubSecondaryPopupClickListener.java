/*
 * Click handler that shows verifyDialog2 centred over contentScroll; the face, NFC and video
 * listeners each dismiss that popup when tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ClubSecondaryPopupClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    ClubSecondaryPopupClickListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup anchors to contentScroll's window, and the zero offsets keep it centred.
        activity.verifyDialog2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
    }

}
