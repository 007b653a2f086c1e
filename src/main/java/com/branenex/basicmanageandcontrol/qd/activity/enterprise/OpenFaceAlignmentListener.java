/*
 * Closes the second verification popup (verifyPopup2) and opens FacealignmentActivity for a
 * result. The activity's result handler must match request code 777777 to receive its reply.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class OpenFaceAlignmentListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    OpenFaceAlignmentListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 777777);
    }
}
