/*
 * Marks that the employee list should open after a successful submit, then submits. The flag must
 * be set first because the submit reply reads openEmployeeList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianSetFlagTrueListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianSetFlagTrueListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEmployeeList = true;
        activity.submitForm();
    }
}
