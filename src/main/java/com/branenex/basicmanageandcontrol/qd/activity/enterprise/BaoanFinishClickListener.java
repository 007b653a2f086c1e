/*
 * Closes the RegisterBaoanActivity it was built with by calling finish on it when the bound view
 * is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class BaoanFinishClickListener implements View.OnClickListener {
    final RegisterBaoanActivity activity;

    BaoanFinishClickListener(RegisterBaoanActivity registerBaoanActivity) {
        this.activity = registerBaoanActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
