/*
 * Closes the Xfzddw registration screen on a tap. It sets no result and asks for no confirmation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwFinishClickListener implements View.OnClickListener {
    final RegisterXfzddwActivity activity;

    XfzddwFinishClickListener(RegisterXfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
