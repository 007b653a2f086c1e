/*
 * Drives paging for the MyGrouthActivity list. Refresh resets to page 1 with pageOffset 1, which
 * is replace mode. Load-more advances currentPage with pageOffset 0, which is append mode.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.libs.view.OnRefreshListener;

class GrowthListListener implements OnRefreshListener
{
	final MyGrouthActivity activity;
	
	GrowthListListener(MyGrouthActivity grouthActivity) {
		this.activity = grouthActivity;
	}

	@Override
	public void onRefresh() {
		this.activity.hasMore = true;
		this.activity.pageOffset = 1;
		this.activity.loadPage(1, this.activity.pageSize);
		this.activity.currentPage = 1;
	}

	@Override
	public void onLoadMore() {
		if (activity.hasMore) {
			this.activity.currentPage += 1;
			this.activity.pageOffset = 0;
			this.activity.loadPage(this.activity.currentPage, this.activity.pageSize);
		} else {
			// There are no more pages, so nothing is requested and only the list's loading
			// indicators are stopped.
			this.activity.adapter.notifyDataSetChanged();
			this.activity.listView.stopLoadMore();
			this.activity.listView.stopRefresh();
		}
	}
}
