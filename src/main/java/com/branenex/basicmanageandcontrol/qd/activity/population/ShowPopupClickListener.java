/*
 * Shows the activity's verifyCodePopup when clicked, placed with Gravity.CENTER and zero x and y
 * offsets within the window holding contentScrollView, so it appears centered on screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.Gravity;
import android.view.View;

/**
 * Click listener that shows the activity's popup centered on screen.
 */
class ShowPopupClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    ShowPopupClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyCodePopup.showAtLocation(activity.contentScrollView, Gravity.CENTER, 0, 0);
    }
}
