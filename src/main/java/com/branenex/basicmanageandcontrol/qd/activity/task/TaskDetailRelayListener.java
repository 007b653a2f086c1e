package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;

/**
 * The "转发" button of a task being handled: opens the relay screen.
 */
class TaskDetailRelayListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	TaskDetailRelayListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, RelayActivity.class));
	}
}
