/*
 * Forwards a click to the activity's imageView1, so this view triggers whatever imageView1's own
 * listener does.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class PerformClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    PerformClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.imageView1.performClick();
    }
}
