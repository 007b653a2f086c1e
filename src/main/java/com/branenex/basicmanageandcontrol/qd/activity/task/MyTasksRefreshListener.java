/*
 * Pull-to-refresh and load-more callbacks for MyTasksActivity that drive paging through its shared
 * fields hasMore, refreshMode, currentPage and pageSize.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.libs.view.OnRefreshListener;

class MyTasksRefreshListener implements OnRefreshListener{

	final MyTasksActivity activity;

	MyTasksRefreshListener(MyTasksActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.hasMore = true;
		this.activity.refreshMode = 1;//下拉刷新
		// loadPage is given page 1 directly, so setting currentPage on the next line does not
		// change this request.
		this.activity.loadPage(1,this.activity.pageSize);
		this.activity.currentPage =  1;
	}

	@Override
	public void onLoadMore() {
		if(this.activity.hasMore){
			this.activity.currentPage = this.activity.currentPage +  1;
			this.activity.refreshMode = 0;
			this.activity.loadPage(this.activity.currentPage,this.activity.pageSize);
		}else{
			// With hasMore false no request is sent, so the adapter and both list indicators are
			// stopped here.
			this.activity.adapter.notifyDataSetChanged();
			this.activity.listView.stopLoadMore();
			this.activity.listView.stopRefresh();
		}

	}

}
