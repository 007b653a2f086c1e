/*
 * Click handler that closes the CancelFloatingPopulationActivity passed to its constructor by
 * calling finish on it, whichever view was clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CancelFloatingPopulationActivity activity;

    CancelClickListener(CancelFloatingPopulationActivity cancelFloatingPopulationActivity) {
        this.activity = cancelFloatingPopulationActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
