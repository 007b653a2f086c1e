/*
 * Ends the DetaileXiaoyuanActivity screen by calling finish whenever the view this listener is
 * attached to is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener {

    final DetaileXiaoyuanActivity activity;

    FinishClickListener5(DetaileXiaoyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
