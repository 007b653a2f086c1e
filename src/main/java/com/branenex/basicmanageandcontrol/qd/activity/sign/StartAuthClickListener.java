/*
 * Passes a tap on the start button to MainActivity.startAuth, which opens the SDK's identity check
 * page.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.view.View;

class StartAuthClickListener implements View.OnClickListener {
    final MainActivity activity;

    StartAuthClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startAuth();
    }
}
