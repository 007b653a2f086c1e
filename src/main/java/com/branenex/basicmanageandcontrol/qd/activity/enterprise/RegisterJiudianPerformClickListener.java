/*
 * Forwards a click on whichever view this is attached to into a click on activity.image1, so both
 * views run image1's handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianPerformClickListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianPerformClickListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
