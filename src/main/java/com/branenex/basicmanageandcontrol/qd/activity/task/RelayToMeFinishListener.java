/*
 * Click handler that closes the RelayToMeTasksActivity passed to its constructor by calling finish
 * on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 关闭监听器。
 */
class RelayToMeFinishListener implements View.OnClickListener {
    final RelayToMeTasksActivity activity;

    RelayToMeFinishListener(RelayToMeTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
