/*
 * Holds only the SfdxActivity reference; the clicked view argument is ignored, so the stored
 * activity alone decides what runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

/**
 * Every click delegates straight to the activity's showTaskDropdown().
 */
class SfdxRefreshListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxRefreshListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
