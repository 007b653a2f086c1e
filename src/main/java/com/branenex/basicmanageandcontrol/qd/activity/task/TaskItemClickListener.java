/*
 * Opens TaskDetailActivity for a tapped row of ApplyTasksListActivity, passing that task's xxid
 * and type 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TaskItemClickListener implements AdapterView.OnItemClickListener {

	final ApplyTasksListActivity listActivity;

	TaskItemClickListener(ApplyTasksListActivity listActivity) {
		this.listActivity = listActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// refreshFlag is a static field on ApplyTasksListActivity, set to 1 before leaving that
		// screen.
		ApplyTasksListActivity.refreshFlag = 1;
		Intent intent = new Intent();
		intent.setClass(listActivity, TaskDetailActivity.class);
		// The row position is reduced by one to index taskList, so row 1 maps to task 0.
		intent.putExtra("xxid", listActivity.taskList.get(position-1).xxid);
		intent.putExtra("type", 1);
		listActivity.startActivity(intent);
	}

}
