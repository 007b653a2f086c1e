/*
 * Closes the verification popup and opens FacealignmentActivity for a result with request code
 * 666666. The result callback uses that code to tell this reply apart from the codes 190 and
 * 100000 used by the other verification options.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterJiudianFaceAlignListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianFaceAlignListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyPopup.dismiss();
        Intent intent = new Intent(activity.context, FacealignmentActivity.class);
        activity.startActivityForResult(intent, 666666);
    }
}
