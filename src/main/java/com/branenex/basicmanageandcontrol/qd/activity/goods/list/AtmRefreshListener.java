/*
 * Drives paging for the ATM list. Pulling down restarts at page 1 as a refresh, and pulling up
 * asks for the next page while hasMore holds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class AtmRefreshListener implements OnRefreshListener {

	final AtmListActivity activity;

	AtmRefreshListener(AtmListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.hasMore = true;
		activity.loadState = 1;
		// Page 1 is passed directly, so assigning pageNum afterwards does not change this request.
		activity.loadPage(1, activity.pageSize);
		activity.pageNum = 1;
	}

	@Override
	public void onLoadMore() {
		// With no more pages, only the indicators are stopped and no request is sent.
		if (activity.hasMore) {
			activity.pageNum = activity.pageNum + 1;
			activity.loadState = 0;
			activity.loadPage(activity.pageNum, activity.pageSize);
		} else {
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}
	}

}
