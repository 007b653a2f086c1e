/*
 * Finishes ZqmqjcryActivity when the bound view is clicked; it keeps no state besides the activity
 * reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    CloseClickListener2(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
