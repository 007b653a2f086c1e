/*
 * Click handler that closes the RelayActivity passed to its constructor by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 关闭监听器。
 */
class RelayCloseListener implements View.OnClickListener {
    final RelayActivity activity;

    RelayCloseListener(RelayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
