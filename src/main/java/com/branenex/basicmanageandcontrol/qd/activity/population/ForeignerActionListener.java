/*
 * Delegates the click to showTaskPopup on RegisterForeignerActivity, where all the popup logic
 * lives.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ForeignerActionListener implements View.OnClickListener {
    final RegisterForeignerActivity activity;

    ForeignerActionListener(RegisterForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskPopup();
    }
}
