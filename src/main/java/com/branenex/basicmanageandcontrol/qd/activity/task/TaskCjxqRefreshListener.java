/*
 * Pull-to-refresh and load-more callbacks for TaskCjxqListActivity. A refresh restarts paging at
 * page 1 in refresh mode. A load-more requests the next page only while hasMore is set; otherwise
 * it redraws and stops both indicators.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.libs.view.OnRefreshListener;

class TaskCjxqRefreshListener implements OnRefreshListener {
    final TaskCjxqListActivity activity;

    TaskCjxqRefreshListener(TaskCjxqListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        activity.refreshMode = 1;//刷新
        activity.loadPage(1, activity.pageSize);
        activity.currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        if (activity.hasMore) {
            // 正常加载更多数据
            activity.currentPage++;
            activity.refreshMode = 0;//加载更多
            activity.loadPage(activity.currentPage, activity.pageSize);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }

    }
}
