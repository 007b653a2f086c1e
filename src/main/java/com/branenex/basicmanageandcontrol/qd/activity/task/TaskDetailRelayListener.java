package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;

/**
 * The "转发" button of a task being handled: picks the grid worker to forward it to; the pick comes
 * back with result code 55 and "wgyids".
 */
class TaskDetailRelayListener implements View.OnClickListener {
	final TaskDetailActivity activity;

	TaskDetailRelayListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, WgyManagebdxActivity.class);
		intent.putExtra("type", 1);
		activity.startActivityForResult(intent, 55);
	}
}
