/*
 * Closes the CancelTezhongActivity it was built with by calling finish on it when the attached
 * view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CancelCloseClickListener implements View.OnClickListener {
    final CancelTezhongActivity activity;

    CancelCloseClickListener(CancelTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
