/*
 * Closes RegisterTzsActivity by calling finish, with no save or confirmation step first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

    class FinishClickListener8 implements View.OnClickListener {
    final RegisterTzsActivity activity;

    FinishClickListener8(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
