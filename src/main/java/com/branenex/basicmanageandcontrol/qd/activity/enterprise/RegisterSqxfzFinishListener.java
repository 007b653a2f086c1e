/*
 * Ends RegisterSqxfzActivity by calling finish() when the bound view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterSqxfzFinishListener implements View.OnClickListener {
    final RegisterSqxfzActivity activity;

    RegisterSqxfzFinishListener(RegisterSqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
