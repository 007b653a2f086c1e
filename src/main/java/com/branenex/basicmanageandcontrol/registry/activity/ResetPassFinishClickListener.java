/*
 * Click handler that closes the ResetPassActivity given to its constructor, whichever view
 * triggered it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class ResetPassFinishClickListener implements android.view.View.OnClickListener {

    final ResetPassActivity activity;

    ResetPassFinishClickListener(ResetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
