/*
 * Calls showTaskPopup on RegisterXingeClubActivity when clicked and holds no state besides that
 * activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    RefreshClickListener(RegisterXingeClubActivity registerXingeClubActivity) {
        this.activity = registerXingeClubActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskPopup();
    }
}
