/*
 * Closes RegisterXiuxianfuwuActivity's verifyPopup and opens FacealignmentActivity for a result
 * under request code 666666. This differs from the code the RegisterXingeClubActivity face
 * listener uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class OpenFaceAlignmentXiuListener implements View.OnClickListener {
    final RegisterXiuxianfuwuActivity activity;

    OpenFaceAlignmentXiuListener(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
