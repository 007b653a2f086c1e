/*
 * Click handler for RegisterSqxfzActivity that closes verifyPopup and then opens
 * FacealignmentActivity, expecting a result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterSqxfzFaceListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzFaceListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyPopup.dismiss();
        // The face result returns under request code 666666, the same code
        // RegisterBaoanFaceListener2 uses for its own activity.
        this.activity.startActivityForResult(new Intent(this.activity.context, FacealignmentActivity.class), 666666);
    }
}
