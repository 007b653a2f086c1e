/*
 * Click listener that asks TaskDetailActivity to perform the task action labelled 申领 through its
 * shared doTaskAction method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class TaskDetailClaimClickListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	TaskDetailClaimClickListener(TaskDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doTaskAction("申领");
	}
}
