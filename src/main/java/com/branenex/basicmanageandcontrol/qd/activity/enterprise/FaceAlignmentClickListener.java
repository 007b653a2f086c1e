/*
 * Closes the verify popup of a RegisterYuleActivity, then starts FacealignmentActivity. Its result
 * comes back under request code 666666 to the activity's result handling, and the popup is
 * dismissed before the launch.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignmentClickListener implements View.OnClickListener {
    final RegisterYuleActivity activity;
    FaceAlignmentClickListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
