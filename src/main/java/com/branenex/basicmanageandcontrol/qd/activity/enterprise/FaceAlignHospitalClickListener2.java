/*
 * Face-alignment choice of the hospital verification dialog: it closes xfrPopup and then starts
 * FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

// Verification dialog: face alignment
class FaceAlignHospitalClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    FaceAlignHospitalClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.xfrPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        // Android returns the result to the activity's onActivityResult with requestCode 777777,
        // which is how this return is told apart from the other launches.
        activity.startActivityForResult(intent, 777777);
    }
}
