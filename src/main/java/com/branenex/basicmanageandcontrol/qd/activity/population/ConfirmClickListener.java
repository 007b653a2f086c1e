package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

/**
 * Click listener that hands the click on to the activity's record handling.
 */
class ConfirmClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    ConfirmClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All confirm handling lives in approveRecord; the clicked view is not used, so several
        // views can share this listener.
        activity.approveRecord();
    }
}
