/*
 * Ends the registration activity when the bound view is clicked, by calling finish on the activity
 * it holds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;

    CloseActivityListener(RegisterXingeClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
