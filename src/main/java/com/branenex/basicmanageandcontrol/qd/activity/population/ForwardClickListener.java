/*
 * Passes the click on to photoView1 by calling performClick, so this view reuses whatever listener
 * photoView1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    ForwardClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.photoView1.performClick();
    }
}
