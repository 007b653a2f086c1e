/*
 * Closes the RegisterXfzdzdActivity it holds by calling finish when the bound view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RegisterXfzdzdActivity activity;

    FinishClickListener(RegisterXfzdzdActivity registerXfzdzdActivity) {
        this.activity = registerXfzdzdActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
