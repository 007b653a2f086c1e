/*
 * Forwards every click to showTaskPopup on its RegisterShipinActivity; the clicked view itself is
 * never read.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowTaskPopupClickListener3 implements View.OnClickListener {
    final RegisterShipinActivity activity;

    ShowTaskPopupClickListener3(RegisterShipinActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showTaskPopup();
    }
}
