/*
 * Closes RegisterNwpfrwActivity on click, with no confirmation and no result set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class NwpfrwCloseListener implements View.OnClickListener {
    final RegisterNwpfrwActivity activity;

    NwpfrwCloseListener(RegisterNwpfrwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
