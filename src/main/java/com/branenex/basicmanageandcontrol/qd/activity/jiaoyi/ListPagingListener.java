/*
 * Drives pull-to-refresh and load-more paging for DaoJuXinXiListActivity by setting its hasMore,
 * loadMode and currentPage fields and calling loadData with rowsPerPage.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.libs.view.OnRefreshListener;

class ListPagingListener implements OnRefreshListener {
	ListPagingListener(DaoJuXinXiListActivity parameter) {
		this.activity = parameter;
	}

	@Override
	public void onRefresh() {
		this.activity.hasMore = true;
		this.activity.loadMode = 1;
		this.activity.loadData(1, this.activity.rowsPerPage);
		// currentPage is reset only after loadData has been called, with page 1 passed to it
		// directly.
		this.activity.currentPage = 1;
	}

	@Override
	public void onLoadMore() {
		if (this.activity.hasMore) {
			// With currentPage 2, the page becomes 3 before loadData(3, rowsPerPage) is requested.
			this.activity.currentPage = (1 + this.activity.currentPage);
			this.activity.loadMode = 0;
			this.activity.loadData(this.activity.currentPage, this.activity.rowsPerPage);
		}
		else {
			// With no more pages, the list just redraws and both the refresh and load-more
			// indicators are stopped.
			this.activity.adapter.notifyDataSetChanged();
			this.activity.listView.stopRefresh();
			this.activity.listView.stopLoadMore();
		}
	}

	final DaoJuXinXiListActivity activity;
}
