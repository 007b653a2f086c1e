/*
 * Closes the verification popup and starts the face alignment screen for a result. The outcome
 * returns to the floating-population activity under request code 666666, the value its result
 * handler has to match.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class FaceAlignmentClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    FaceAlignmentClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyCodePopup.dismiss();
        Intent intent = new Intent(this.activity.context, FacealignmentActivity.class);
        this.activity.startActivityForResult(intent, 666666);
    }
}
