/*
 * Click listener that asks TaskDetailActivity to perform the task action labelled 完成, through the
 * same doTaskAction path as the 申领 listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class TaskDetailCompleteClickListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	TaskDetailCompleteClickListener(TaskDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doTaskAction("完成");
	}
}
