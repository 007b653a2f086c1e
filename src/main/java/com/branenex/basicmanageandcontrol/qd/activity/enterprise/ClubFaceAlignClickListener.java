/*
 * Closes the verification popup on RegisterXingeClubActivity and starts FacealignmentActivity for
 * a result under request code 666666.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class ClubFaceAlignClickListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    ClubFaceAlignClickListener(RegisterXingeClubActivity registerXingeClubActivity) {
        this.activity = registerXingeClubActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the launch, so it is not still showing when the
        // face-alignment screen opens.
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
