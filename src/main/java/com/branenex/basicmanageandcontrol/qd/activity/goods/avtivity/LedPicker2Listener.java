/*
 * Forwards a click to activity.showTaskDropdown. The listener keeps no state beyond its activity
 * reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LedPicker2Listener implements View.OnClickListener {

    final RegisterLedActivity activity;

    LedPicker2Listener(RegisterLedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
