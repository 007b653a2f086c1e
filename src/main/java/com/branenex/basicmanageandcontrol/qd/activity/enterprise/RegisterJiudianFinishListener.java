/*
 * Closes RegisterJiudianActivity on click, without saving, submitting or setting a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianFinishListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianFinishListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
