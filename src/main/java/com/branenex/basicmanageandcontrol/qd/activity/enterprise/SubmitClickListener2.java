/*
 * Hands the click straight to activity.showTaskDropdown; this listener holds no logic of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    SubmitClickListener2(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
