/*
 * Click handler that closes verifyPopup2 and then starts FacealignmentActivity for a result. Its
 * outcome returns under request code 777777.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class SqxfzFaceAlignClickListener implements View.OnClickListener {
    RegisterSqxfzActivity activity;

    SqxfzFaceAlignClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before launching, so it is no longer showing when the user comes
        // back.
        activity.verifyPopup2.dismiss();

        Intent it = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(it, 777777);
    }
}
