/*
 * Click handler that closes the MyTasksActivity it was constructed with by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

/**
 * 关闭监听器。
 */
class MyTasksFinishListener implements View.OnClickListener {
    final MyTasksActivity activity;

    MyTasksFinishListener(MyTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
