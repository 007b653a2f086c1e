/*
 * Forwards any click on this view to the activity's image1, so both views trigger whatever
 * listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    ClickDelegateListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
