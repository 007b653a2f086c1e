/*
 * Forwards a press to image1 by calling performClick, so whatever listener image1 has runs as if
 * image1 itself had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HotelTriggerClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelTriggerClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.image1.performClick();
    }
}
