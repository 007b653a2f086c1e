package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

/**
 * Click listener that asks the activity to show its task dropdown.
 */
class SubmitClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    SubmitClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click goes straight to showTaskDropdown; the clicked view itself is ignored.
        activity.showTaskDropdown();
    }
}
