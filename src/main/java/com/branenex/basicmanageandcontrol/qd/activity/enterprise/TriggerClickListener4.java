package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Forwards a tap to newImage1, so that view's own click listener does the work.
 */
class TriggerClickListener4 implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    TriggerClickListener4(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view){
            activity.newImage1.performClick();
        }
}
