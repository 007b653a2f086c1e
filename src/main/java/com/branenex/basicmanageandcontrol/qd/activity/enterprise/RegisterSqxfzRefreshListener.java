/*
 * On click, calls the activity's showTaskDropdown. The listener keeps no state of its own and only
 * forwards the tap.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzRefreshListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzRefreshListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showTaskDropdown();
    }
}
