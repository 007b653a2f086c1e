/*
 * Closes the identify popup, then starts FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignClickListener2 implements View.OnClickListener {
    final RegisterYaodianActivity activity;

    FaceAlignClickListener2(final RegisterYaodianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.identifyPopup.dismiss();
        Intent i = new Intent(activity.context, FacealignmentActivity.class);
        // The activity's onActivityResult receives request code 777777 back, which keeps this
        // result apart from code 20000, used by the NFC and video options.
        activity.startActivityForResult(i, 777777);
    }
}
