/*
 * Switches TasksManageActivity to the unfinished tab with type 5, empties the shown list, resets
 * the paging state and loads page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class TasksManageFirstTabClickListener implements View.OnClickListener {
	final TasksManageActivity activity;

	TasksManageFirstTabClickListener(TasksManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.type = 5;
		activity.selectTab(activity.unfinishedTab);
		// Clearing and notifying first removes the previous tab's rows from view while page 1
		// loads.
		activity.tasks.clear();
		activity.taskAdapter.notifyDataSetChanged();
		activity.hasMore = true;
		activity.offset = 1;
		// The page is passed as an argument, so loadPage does not depend on pageNum being reset
		// first.
		activity.loadPage(1, activity.pageSize);
		activity.pageNum = 1;
	}
}
