/*
 * Closes the owning DetaileYulecsActivity when its view is tapped, which returns the user to the
 * screen below it in the task.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class FinishClickListener6 implements View.OnClickListener {
    final DetaileYulecsActivity activity;

    FinishClickListener6(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FinishClickListener6.this.activity.finish();
    }
}
