/*
 * Forwards a click on whichever view this is attached to into a click on activity.image1, so both
 * views run image1's handler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiayouzPerformClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    RegisterJiayouzPerformClickListener(RegisterJiayouzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
