/*
 * Passes the click on to image1 with performClick, so image1's own listener runs as if it were
 * tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TriggerClickListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    TriggerClickListener(RegisterXingeClubActivity registerXingeClubActivity) {
        this.activity = registerXingeClubActivity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
