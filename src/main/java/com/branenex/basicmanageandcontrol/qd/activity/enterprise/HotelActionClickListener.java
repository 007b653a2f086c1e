/*
 * Click handler that forwards every press to the hotel activity's showTaskPopup, so all the
 * behaviour of the press lives in that method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HotelActionClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelActionClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTaskPopup();
    }
}
