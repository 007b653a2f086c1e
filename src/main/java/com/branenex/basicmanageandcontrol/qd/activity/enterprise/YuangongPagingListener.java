/*
 * Pull-to-refresh and load-more callbacks for YuangongListActivity that set hasMore, refreshState
 * and pageNum before requesting a page through loadList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.libs.view.OnRefreshListener;

class YuangongPagingListener implements OnRefreshListener{
	final YuangongListActivity activity;
	
	YuangongPagingListener(YuangongListActivity activity){
		this.activity=activity;
	}

	@Override
	public void onRefresh() {
		activity.hasMore = true;
		// refreshState 1 makes the response handler clear the existing rows and end the refresh
		// rather than the load-more.
		activity.refreshState = 1;
		activity.loadList(1,activity.rowsPerPage);
		activity.pageNum = 1;
	}

	@Override
	public void onLoadMore() {
		// When hasMore is false, no request is made and both indicators are simply stopped.
		if(activity.hasMore) {
			activity.pageNum++;
			activity.refreshState = 0;
			activity.loadList(activity.pageNum,activity.rowsPerPage);
		} else {
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}
	}
}
