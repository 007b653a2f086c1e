/*
 * Opens MyTasksActivity from TasksFragment with flag "clrw". This is the same key
 * OpenApplyTasksListener sets to "slrw" for the other task list.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.task.MyTasksActivity;

/**
 * 打开我的任务（处理任务）的点击监听
 */
class OpenMyTasksListener implements View.OnClickListener {
    OpenMyTasksListener(TasksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("flag", "clrw");
        intent.setClass(this.fragment.getActivity(), MyTasksActivity.class);
        this.fragment.startActivity(intent);
    }

    final TasksFragment fragment;
}
