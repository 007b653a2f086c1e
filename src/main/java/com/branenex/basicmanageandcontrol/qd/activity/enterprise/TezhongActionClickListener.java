package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Opens the task dropdown. All of the behaviour lives in showTaskPopup.
 */
class TezhongActionClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongActionClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTaskPopup();
    }
}
