/*
 * Opens the task dropdown by calling showTaskDropdown on the owning RegisterQitaActivity; it keeps
 * no other state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TaskDropdownListener implements View.OnClickListener {

    final RegisterQitaActivity activity;

    TaskDropdownListener(RegisterQitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
