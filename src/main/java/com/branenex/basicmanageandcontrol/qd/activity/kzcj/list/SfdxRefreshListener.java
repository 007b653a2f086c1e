/*
 * Drives paging of SfdxListActivit from the pull list. A pull reloads page 1 in refresh mode, and
 * a load-more asks for pageNo + 1 while hasMore is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class SfdxRefreshListener implements OnRefreshListener {
	final SfdxListActivit activity;

	SfdxRefreshListener(SfdxListActivit activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.hasMore = true;
		activity.refreshState = 1;
		activity.loadData(1, activity.pageSize);
		activity.pageNo = 1;
	}

	@Override
	public void onLoadMore() {
		if (activity.hasMore) {
			activity.pageNo = activity.pageNo + 1;
			activity.refreshState = 0;
			activity.loadData(activity.pageNo, activity.pageSize);
		} else {
			// When there are no more pages, no request is sent and the indicators stop at once.
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}
	}
}
