/*
 * Item click handler for the cjList on AddAndDetailsOfTasks. It opens TaskCjxqListActivity with
 * the clicked entry's type and the activity's xxid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TaskCjItemClickListener2 implements AdapterView.OnItemClickListener{

	final AddAndDetailsOfTasks activity;

	TaskCjItemClickListener2(AddAndDetailsOfTasks activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity.context, TaskCjxqListActivity.class);
		// position is used as a cjList index with no offset, unlike TaskItemClickListener, which
		// subtracts one.
		intent.putExtra("type", activity.cjList.get(position).getType());
		intent.putExtra("xxid", activity.xxid);
		activity.startActivity(intent);
	}

}
