/*
 * Click listener that finishes TaskDetailActivity, closing the task detail screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class TaskDetailBackClickListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	TaskDetailBackClickListener(TaskDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
