/*
 * Click handler that closes the TaskCjxqListActivity passed to its constructor by calling finish
 * on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 关闭监听器。
 */
class TaskCjxqFinishListener implements View.OnClickListener {
    final TaskCjxqListActivity activity;

    TaskCjxqFinishListener(TaskCjxqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
