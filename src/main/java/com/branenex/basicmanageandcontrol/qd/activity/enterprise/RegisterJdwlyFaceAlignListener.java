/*
 * Handles the face-capture item of the portrait popup yzmPopupTwo. It closes the popup first and
 * then starts FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterJdwlyFaceAlignListener implements View.OnClickListener {

    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlyFaceAlignListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        registerActivity.yzmPopupTwo.dismiss();
        Intent cameraIntent = new Intent(registerActivity.context,
                FacealignmentActivity.class);
        // Request code 777777 is the value the activity's result handling must match to pick out
        // the face-capture reply.
        registerActivity.startActivityForResult(cameraIntent, 777777);
    }

}
