/*
 * Pull-to-refresh and load-more callbacks for ApplyTasksListActivity. Each request goes to
 * loadTasks. TaskListResponseHandler then reads loadMode and curPage to pick which indicator to
 * stop and whether to roll back the page.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.libs.view.OnRefreshListener;

class PageRefreshListener implements OnRefreshListener{

	final ApplyTasksListActivity listActivity;

	PageRefreshListener(ApplyTasksListActivity listActivity){
		this.listActivity = listActivity;
	}

	@Override
	public void onRefresh() {
		this.listActivity.canLoad = true;
		this.listActivity.loadMode = 1;//下拉刷新
		this.listActivity.curPage =  1;
		// curPage is reset before the call, so the handler sees page 1 and clears taskList before
		// adding the reply.
		this.listActivity.loadTasks(this.listActivity.curPage,this.listActivity.pageSize);
	}

	@Override
	public void onLoadMore() {
		if(this.listActivity.canLoad){
			this.listActivity.curPage = this.listActivity.curPage + 1;
			this.listActivity.loadMode = 0;
			this.listActivity.loadTasks(this.listActivity.curPage,this.listActivity.pageSize);
		}else{
			// canLoad is false once a short page has arrived, so the indicators are stopped here
			// with no request.
			this.listActivity.adapter.notifyDataSetChanged();
			this.listActivity.listView.stopLoadMore();
			this.listActivity.listView.stopRefresh();
		}

	}
}
