/*
 * Click listener that only finishes the registration activity, returning to the screen beneath it
 * on the back stack.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    FinishClickListener4(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
