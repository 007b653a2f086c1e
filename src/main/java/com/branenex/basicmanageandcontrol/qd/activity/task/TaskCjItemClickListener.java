/*
 * Opens TaskCjxqListActivity for a tapped row of TaskDetailActivity's cjList, passing that row's
 * type and the activity's xxid as the extras "type" and "xxid".
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class TaskCjItemClickListener implements AdapterView.OnItemClickListener {
	final TaskDetailActivity activity;

	TaskCjItemClickListener(TaskDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity.context, TaskCjxqListActivity.class);
		// position indexes cjList directly, so cjList must hold the same rows, in the same order,
		// as the adapter shows.
		intent.putExtra("type", activity.cjList.get(position).getType());
		intent.putExtra("xxid", activity.xxid);
		activity.startActivity(intent);
	}

}
