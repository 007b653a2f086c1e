/*
 * Forwards a click to the activity's newImage1 view through performClick, so this view runs
 * whatever click listener newImage1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class XiulijyPerformClickListener implements View.OnClickListener {
    final RegisterXiulijyActivity activity;

    XiulijyPerformClickListener(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newImage1.performClick();
    }
}
