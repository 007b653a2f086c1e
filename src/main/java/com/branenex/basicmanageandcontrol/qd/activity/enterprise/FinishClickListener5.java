/*
 * Closes RegisterJdcxsActivity by calling finish on a click, without first checking or saving the
 * form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishClickListener5 implements View.OnClickListener {
    final RegisterJdcxsActivity activity;

    FinishClickListener5(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
