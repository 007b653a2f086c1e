/*
 * Shows the activity's spinner popup on a tap. All popup logic lives in showSpinnerPopup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwTriggerClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwTriggerClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showSpinnerPopup();
    }
}
