/*
 * Click handler that closes RegisterTezhongActivity by calling finish(). It sets no result of its
 * own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TezhongFinishClickListener implements View.OnClickListener {
    RegisterTezhongActivity activity;

    TezhongFinishClickListener(RegisterTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
