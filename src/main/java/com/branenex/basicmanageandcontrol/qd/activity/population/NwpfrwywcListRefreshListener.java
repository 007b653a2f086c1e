/*
 * Handles pull-to-refresh and load-more for NwpfrwywcListActivity. A refresh sets loadState 1,
 * restores hasMore and loads page 1. A load-more sets loadState 0 and requests the next pageNum.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.libs.view.OnRefreshListener;

class NwpfrwywcListRefreshListener implements OnRefreshListener {
    final NwpfrwywcListActivity activity;
	NwpfrwywcListRefreshListener(NwpfrwywcListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onRefresh() {
		// 监听刷新数据
        activity.hasMore = true;
		activity.loadState = 1;
        activity.loadPage(1,activity.rowsPerPage);
		activity.pageNum = 1;
	}

	@Override
	public void onLoadMore() {
		// 监听尾部的下拉加载
		if (activity.hasMore) {
            // Advanced before the request, so going from page 1 asks for page 2.
            activity.pageNum++;
            activity.loadState = 0;
            activity.loadPage(activity.pageNum,activity.rowsPerPage);
		} else {
            // With no pages left, nothing is requested and both indicators are stopped.
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
		}
	}
}
