/*
 * Passes a click on to ZqmqjcryActivity.showTaskDropdown; it keeps only the activity reference and
 * adds no logic of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class ZqmqjcryIhClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    ZqmqjcryIhClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showTaskDropdown();
    }
}
