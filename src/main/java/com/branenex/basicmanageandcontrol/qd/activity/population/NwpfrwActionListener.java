/*
 * Delegates the click to submitTask on RegisterNwpfrwActivity, which holds all the submit logic.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class NwpfrwActionListener implements View.OnClickListener {
    final RegisterNwpfrwActivity activity;

    NwpfrwActionListener(RegisterNwpfrwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitTask();
    }
}
