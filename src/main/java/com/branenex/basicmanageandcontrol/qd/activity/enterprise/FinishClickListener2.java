/*
 * Ends the RegisterYuleActivity on click by calling finish, returning to the screen below it; no
 * result is set here.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final RegisterYuleActivity activity;
    FinishClickListener2(RegisterYuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
