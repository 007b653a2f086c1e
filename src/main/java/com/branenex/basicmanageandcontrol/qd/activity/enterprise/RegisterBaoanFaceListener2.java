/*
 * Click handler for RegisterBaoanActivity that closes the activity's yzmPopup and then opens
 * FacealignmentActivity, expecting a result back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterBaoanFaceListener2 implements View.OnClickListener {
    final RegisterBaoanActivity activity;

    RegisterBaoanFaceListener2(RegisterBaoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.yzmPopup.dismiss();
        // The popup is dismissed first so it is not left over the new screen, and the face result
        // returns to the activity under request code 666666.
        this.activity.startActivityForResult(new Intent(this.activity.context, FacealignmentActivity.class), 666666);
    }
}
