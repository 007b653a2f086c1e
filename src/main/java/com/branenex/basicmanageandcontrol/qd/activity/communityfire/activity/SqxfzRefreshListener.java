/*
 * Click handler whose only action is to call activity.deleteDetail() on SqxfzActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class SqxfzRefreshListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzRefreshListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDetail();
    }
}
