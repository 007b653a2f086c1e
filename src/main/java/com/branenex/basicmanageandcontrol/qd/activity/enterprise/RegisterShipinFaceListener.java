/*
 * Click handler for RegisterShipinActivity that closes verifyDialog2 and then opens
 * FacealignmentActivity, expecting a result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterShipinFaceListener implements View.OnClickListener {
    final RegisterShipinActivity activity;

    RegisterShipinFaceListener(RegisterShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyDialog2.dismiss();
        // The face result returns to the activity under request code 777777, which separates it
        // from the codes 20000 used by the other verifyDialog2 choices.
        this.activity.startActivityForResult(new Intent(this.activity.context, FacealignmentActivity.class), 777777);
    }
}
