/*
 * Forwards a click to the activity's image1 by calling performClick, so tapping this view runs
 * image1's own click handling.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class TriggerClickListener implements View.OnClickListener {
    final RegisterJinyinjyActivity activity;

    TriggerClickListener(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.image1.performClick();
    }
}
