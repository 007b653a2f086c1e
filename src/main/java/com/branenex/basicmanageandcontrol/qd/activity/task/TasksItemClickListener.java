/*
 * Opens AddAndDetailsOfTasks for the clicked task, passing the list type, the task's xxid and, for
 * types 5 and 6 only, a flag extra of "wpf" or "ypf".
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


/**
 * 任务管理Activity的列表项点击监听者
 */
class TasksItemClickListener implements AdapterView.OnItemClickListener {
    final TasksManageActivity activity;

    TasksItemClickListener(TasksManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        Intent intent = new Intent();
        if(activity.type == 5) {
            intent.putExtra("flag", "wpf");
        } else if(activity.type == 6) {
            intent.putExtra("flag", "ypf");
        }
        intent.putExtra("type", activity.type);
        // 列表第一行为头部，故位置减一
        intent.putExtra("xxid", activity.tasks.get(position - 1).xxid);// 任务Id
        intent.setClass(activity.context, AddAndDetailsOfTasks.class);
        activity.startActivity(intent);
    }
}
