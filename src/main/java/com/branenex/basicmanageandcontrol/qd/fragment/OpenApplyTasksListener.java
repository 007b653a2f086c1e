/*
 * Opens ApplyTasksListActivity from TasksFragment, tagging the intent with flag "slrw".
 * OpenMyTasksListener uses the same key with "clrw", so the flag key is shared by both task
 * screens.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.task.ApplyTasksListActivity;

/**
 * 打开申请任务的点击监听
 */
class OpenApplyTasksListener implements View.OnClickListener {
    OpenApplyTasksListener(TasksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("flag", "slrw");
        intent.setClass(this.fragment.getActivity(), ApplyTasksListActivity.class);
        this.fragment.startActivity(intent);
    }

    final TasksFragment fragment;
}
