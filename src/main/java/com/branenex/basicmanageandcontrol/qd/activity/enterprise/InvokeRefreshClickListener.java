/*
 * Delegates a tap to RegisterJdwlyActivity.showTaskDropdown; the listener keeps no state beyond
 * the activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class InvokeRefreshClickListener implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    InvokeRefreshClickListener(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.showTaskDropdown();
    }
}
