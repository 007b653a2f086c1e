/*
 * Click handler that closes verifyPopup2 and starts FacealignmentActivity for a result with
 * request code 777777. This keeps it apart from the verifyPopup1 path, which uses 666666.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class TezhongFaceClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongFaceClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup2.dismiss();
        Intent it = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(it, 777777);
    }
}
