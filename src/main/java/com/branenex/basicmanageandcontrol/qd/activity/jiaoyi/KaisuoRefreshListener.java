/*
 * Drives paging of the Kaisuo list. Pull-down reloads page 1 and pull-up asks for the next page
 * while hasMore holds. Both set the activity's hasMore, resetFlag and currentPage, which
 * KaisuoListResponseHandler reads back to decide whether to clear items and which indicator to
 * stop.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.libs.view.OnRefreshListener;

/**
 * 上拉下拉刷新监听
 * 
 */
class KaisuoRefreshListener implements OnRefreshListener {

	final KaisuoListActivity kaisuoActivity;

	KaisuoRefreshListener(KaisuoListActivity kaisuoActivity) {
		this.kaisuoActivity = kaisuoActivity;
	}

	/**
	 * 下拉刷新 重新加载 状态
	 */
	@Override
	public void onRefresh() {
		kaisuoActivity.hasMore = true;
		kaisuoActivity.resetFlag = 1;
		kaisuoActivity.loadData(1, kaisuoActivity.pageSize);
		// currentPage is set only after loadData runs, so the request itself is given page 1
		// directly.
		kaisuoActivity.currentPage = 1;
	}

	/**
	 * 上拉刷新
	 */
	@Override
	public void onLoadMore() {
		if (kaisuoActivity.hasMore) {
			kaisuoActivity.currentPage++;
			// resetFlag 0 makes the response handler append rows, and step currentPage back if
			// this page fails.
			kaisuoActivity.resetFlag = 0;
			kaisuoActivity.loadData(kaisuoActivity.currentPage,
					kaisuoActivity.pageSize);
		} else {
			kaisuoActivity.adapter.notifyDataSetChanged();
			kaisuoActivity.listView.stopLoadMore();
			kaisuoActivity.listView.stopRefresh();
		}
	}
}
