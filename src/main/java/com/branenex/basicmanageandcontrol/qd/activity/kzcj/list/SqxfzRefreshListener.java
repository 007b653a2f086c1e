/*
 * Maps list gestures to paging on SqxfzListActivity. A refresh fetches page 1 with loadMode 1, and
 * a load-more fetches currentPage + 1 with loadMode 0 while canLoad is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class SqxfzRefreshListener implements OnRefreshListener {
	final SqxfzListActivity activity;

	SqxfzRefreshListener(SqxfzListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.canLoad = true;
		activity.loadMode = 1;
		activity.loadData(1, activity.rowsPerPage);
		activity.currentPage = 1;
	}

	@Override
	public void onLoadMore() {
		if (activity.canLoad) {
			activity.currentPage = activity.currentPage + 1;
			activity.loadMode = 0;
			activity.loadData(activity.currentPage, activity.rowsPerPage);
		} else {
			// When canLoad is false, no request is sent and both indicators simply stop.
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}
	}
}
