/*
 * Item click listener that holds the TaskCjxqListActivity passed to its constructor; its
 * onItemClick performs no action for any row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.AdapterView;

/**
 * 任务列表项单击监听器。
 */
class TaskCjxqItemClickListener implements AdapterView.OnItemClickListener {
    final TaskCjxqListActivity activity;

    TaskCjxqItemClickListener(TaskCjxqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

    }
}
