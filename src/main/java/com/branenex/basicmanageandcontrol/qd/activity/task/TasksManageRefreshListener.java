/*
 * Drives paging for the task list view. Pull-to-refresh reloads from page 1 with offset 1.
 * Load-more, while hasMore is set, requests pageNum plus one with offset 0; for example, pageNum 2
 * becomes 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.libs.view.OnRefreshListener;

class TasksManageRefreshListener implements OnRefreshListener {
	final TasksManageActivity activity;

	TasksManageRefreshListener(TasksManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		if (activity.hasMore) {
			activity.pageNum = activity.pageNum + 1;
			activity.offset = 0;
			activity.loadPage(activity.pageNum,
					activity.pageSize);
		} else {
			// With no more pages, both spinners are stopped so the list does not stay in a loading
			// state.
			activity.taskAdapter.notifyDataSetChanged();
			activity.taskListView.stopLoadMore();
			activity.taskListView.stopRefresh();
		}
	}

	@Override
	public void onRefresh() {
		activity.hasMore = true;
		activity.offset = 1;
		activity.loadPage(1, activity.pageSize);
		activity.pageNum = 1;
	}
}
