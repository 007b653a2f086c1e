/*
 * Forwards a click to activity.image1 through performClick, so this view reuses whatever click
 * listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ImageOneTriggerListener implements View.OnClickListener {

    final RegisterQitaActivity activity;

    ImageOneTriggerListener(RegisterQitaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
