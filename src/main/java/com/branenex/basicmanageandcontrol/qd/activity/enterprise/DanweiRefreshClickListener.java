/*
 * Click handler that asks the unit activity to show its task popup through showTaskPopup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiRefreshClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiRefreshClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskPopup();
    }
}
