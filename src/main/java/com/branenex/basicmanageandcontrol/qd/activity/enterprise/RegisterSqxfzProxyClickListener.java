/*
 * Forwards a click to the activity's image1 view with performClick, so tapping this view runs
 * whatever click listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzProxyClickListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzProxyClickListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.image1.performClick();
    }
}
