/*
 * Routes a click into RegisterHospitalActivity's showTaskPopup. The clicked view is ignored, so
 * one instance can serve several buttons.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowTaskPopupClickListener2 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    ShowTaskPopupClickListener2(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This only delegates to showTaskPopup.
        this.activity.showTaskPopup();
    }
}
