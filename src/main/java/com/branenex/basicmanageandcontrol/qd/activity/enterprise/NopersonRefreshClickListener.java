/*
 * Asks RegisterNopersonClubActivity to show its task popup when the view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class NopersonRefreshClickListener implements View.OnClickListener {

    final RegisterNopersonClubActivity nopersonActivity;

    NopersonRefreshClickListener(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // All building and display of the popup is left to showTaskPopup. This listener holds
        // nothing beyond the activity reference.
        nopersonActivity.showTaskPopup();
    }
}
