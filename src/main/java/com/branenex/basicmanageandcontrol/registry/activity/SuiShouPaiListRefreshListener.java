/*
 * Pull-to-refresh and load-more callbacks for the list screen. A refresh resets paging to page 1
 * and sets pageIndex to 1, which the response handler treats as "replace the list". A load-more
 * moves curPage forward and sets pageIndex to 0, meaning "append". Once canLoadMore is false, a
 * load-more only stops both spinners.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.libs.view.OnRefreshListener;

/**
 * 随手拍-列表下拉刷新、上拉加载监听器
 * 
 *
 */
class SuiShouPaiListRefreshListener implements OnRefreshListener {
	final SuiShouPaiListActivity activity;
	
	SuiShouPaiListRefreshListener(SuiShouPaiListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.canLoadMore = true;
		activity.pageIndex = 1;
		activity.loadPage(1, activity.pageSize);
		activity.curPage = 1;
	}
	
	@Override
	public void onLoadMore() {
		if (activity.canLoadMore) {
			activity.curPage += 1;
			activity.pageIndex = 0;
			activity.loadPage(activity.curPage, activity.pageSize);
		} else {
			activity.listAdapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}
	}
}
