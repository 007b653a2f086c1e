/*
 * Shows the activity's task popup through showTaskPopup; this listener sends no request of its
 * own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    RefreshClickListener3(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showTaskPopup();
    }
}
