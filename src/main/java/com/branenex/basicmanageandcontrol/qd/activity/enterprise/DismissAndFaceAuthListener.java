/*
 * Closes the verification dialog and starts FacealignmentActivity under request code 666666, which
 * the activity's result handling uses to recognise the face-alignment reply.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class DismissAndFaceAuthListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    DismissAndFaceAuthListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyDialog.dismiss();
        Intent intent = new Intent(this.activity.context, FacealignmentActivity.class);
        this.activity.startActivityForResult(intent, 666666);
    }
}
