/*
 * Click listener that starts AddAndDetailsOfTasks, passing the extra "flag" with the value "xrw".
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;

class TasksManageAddClickListener implements View.OnClickListener {
	final TasksManageActivity activity;

	TasksManageAddClickListener(TasksManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, AddAndDetailsOfTasks.class);
		intent.putExtra("flag", "xrw");
		activity.startActivity(intent);
	}

}
