/*
 * Forwards the click to image1 with performClick, so whatever listener image1 has runs as if
 * image1 itself had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TriggerSecondClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    TriggerSecondClickListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.image1.performClick();
    }
}
