/*
 * Closes the registration screen with finish(), setting no result and attempting no save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishClickListener4 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    FinishClickListener4(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
