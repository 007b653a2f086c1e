/*
 * Click handler that closes verifyPopup1 and starts FacealignmentActivity for a result with code
 * 666666.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class TezhongFaceAlignClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongFaceAlignClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup1.dismiss();
        Intent it = new Intent(activity.context, FacealignmentActivity.class);
        // TezhongFaceClickListener opens the same screen from verifyPopup2 with code 777777, so
        // the code tells which popup was used.
        activity.startActivityForResult(it, 666666);
    }
}
