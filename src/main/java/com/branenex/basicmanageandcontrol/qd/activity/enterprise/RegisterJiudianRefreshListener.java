/*
 * Passes a click to RegisterJiudianActivity's showTaskDropdown, so every view using this listener
 * opens the same dropdown.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterJiudianRefreshListener implements View.OnClickListener {
    final RegisterJiudianActivity activity;

    RegisterJiudianRefreshListener(RegisterJiudianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
