/*
 * Closes RegisterJiayouzActivity on click via finish(), without setting a result or asking for
 * confirmation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishClickListener7 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    FinishClickListener7(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
