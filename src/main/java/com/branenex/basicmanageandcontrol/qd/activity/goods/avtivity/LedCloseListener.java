/*
 * Closes the LED registration screen by calling finish on the activity whenever the attached view
 * is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LedCloseListener implements View.OnClickListener {

    final RegisterLedActivity activity;

    LedCloseListener(RegisterLedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
