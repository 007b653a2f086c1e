/*
 * Item click handler for the relayed-task list. It opens TaskDetailActivity with the fixed flag
 * "thzf", type 4 and the clicked task's xxid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 任务列表项单击监听器。
 */
class RelayToMeItemClickListener implements AdapterView.OnItemClickListener {
    final RelayToMeTasksActivity activity;

    RelayToMeItemClickListener(RelayToMeTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent i = new Intent();
        i.setClass(activity.context, TaskDetailActivity.class);
        i.putExtra("flag", "thzf");
        i.putExtra("type", 4);
        // Unlike the MyTasks list, the position indexes tasks directly without subtracting one,
        // and no slId extra is sent.
        i.putExtra("xxid", activity.tasks.get(position).xxid);
        activity.startActivity(i);
    }
}
