/*
 * Forwards a click to image1 through performClick, so it acts as a tap on image1 with whatever
 * listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YzcTriggerButtonListener implements View.OnClickListener {
    final RegisterYzcActivity activity;

    YzcTriggerButtonListener(RegisterYzcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
