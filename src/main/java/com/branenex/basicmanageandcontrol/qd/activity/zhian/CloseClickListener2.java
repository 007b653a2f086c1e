/*
 * Ends DetaileTezhongActivity on click, without setting a result or saving anything entered.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final DetaileTezhongActivity activity;

    CloseClickListener2(DetaileTezhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
