/*
 * On click, calls YcmxxActivity.deleteDetail() on the owning screen and does nothing else.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class YcmxxRefreshListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxRefreshListener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.deleteDetail();
    }
}
