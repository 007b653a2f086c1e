/*
 * Option in verifyPopup of RegisterHospitalActivity that starts FacealignmentActivity for a result
 * under request code 666666. The popup is dismissed before the launch, so it is already closed
 * whatever the face check returns.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignHospitalClickListener implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    FaceAlignHospitalClickListener(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.verifyPopup.dismiss();
        Intent intent = new Intent(this.activity.context, FacealignmentActivity.class);
        this.activity.startActivityForResult(intent, 666666);
    }
}
