/*
 * Click handler that closes the registration screen it was built for by finishing that activity,
 * and does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final RegisterQitayulejyActivity activity;

    CloseClickListener2(RegisterQitayulejyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
