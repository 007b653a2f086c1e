/*
 * Ends the RegisterCarRentalPersonnelActivity it holds as soon as the bound view is clicked, with
 * no confirmation or saving step first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

/**
 * Click listener that finishes the activity.
 */
class BackClickListener implements View.OnClickListener {
    final RegisterCarRentalPersonnelActivity activity;

    BackClickListener(RegisterCarRentalPersonnelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
