/*
 * Drives paging for the clxx list. Load-more advances pageNum and requests that page with
 * loadState 0. Refresh restores hasMore and requests page 1 with loadState 1, so the handler
 * replaces the list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class ClxxPullRefreshListener implements OnRefreshListener{
	final ClxxListActivity activity;
	ClxxPullRefreshListener(ClxxListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onLoadMore() {
		if(activity.hasMore) {
		 activity.pageNum = activity.pageNum + 1;
		 activity.loadState = 0;
		 activity.loadPage(activity.pageNum, activity.pageSize);
		}else {
			// With no further pages, no request is sent. The adapter is refreshed and both
			// spinners are stopped.
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}
	}

	@Override
	public void onRefresh() {
		activity.hasMore = true;
		activity.loadState = 1;
		activity.loadPage(1,activity.pageSize);
		activity.pageNum = 1;
	}
}
