/*
 * Runnable that sets XfzdzdActivity's taskLayout to GONE so it takes no layout space; the code
 * that posts it decides when that happens.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class HideProgressRunnable implements Runnable {

    final XfzdzdActivity activity;

    HideProgressRunnable(XfzdzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.taskLayout.setVisibility(View.GONE);
    }

}
