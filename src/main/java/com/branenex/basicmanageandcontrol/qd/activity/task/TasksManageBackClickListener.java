/*
 * Click listener that finishes TasksManageActivity, closing the task management screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class TasksManageBackClickListener implements View.OnClickListener {
	final TasksManageActivity activity;

	TasksManageBackClickListener(TasksManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
