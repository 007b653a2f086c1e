/*
 * Item click handler for the task list. It sets MyTasksActivity.pendingReload to 1, then opens
 * TaskDetailActivity with extras for the activity's flag, the static list type, and the clicked
 * task's xxid and slid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 任务列表项单击监听器。
 */
class MyTasksItemClickListener implements AdapterView.OnItemClickListener {
    final MyTasksActivity activity;

    MyTasksItemClickListener(MyTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        MyTasksActivity.pendingReload = 1;
        Intent i = new Intent();
        i.putExtra("flag", activity.flag);
        i.putExtra("type", MyTasksActivity.type);
        // The position is shifted down by one before indexing tasks: a click at position 3 reads
        // tasks.get(2), and position 0 would throw IndexOutOfBoundsException.
        i.putExtra("xxid", activity.tasks.get(position - 1).xxid);
        i.putExtra("slId", activity.tasks.get(position - 1).slid);
        i.setClass(activity.context, TaskDetailActivity.class);
        activity.startActivity(i);
    }
}
