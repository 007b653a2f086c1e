/*
 * Drives paging for the foreigner list. A pull-down refresh reloads page 1 in refresh mode
 * (loadState 1). A load-more asks for the next page in load-more mode (loadState 0) while hasMore
 * is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.libs.view.OnRefreshListener;

class ForeignerListRefreshListener implements OnRefreshListener {
    final ForeignerListActivity activity;

    ForeignerListRefreshListener(ForeignerListActivity foreignerListActivity) {
        this.activity = foreignerListActivity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        activity.loadState = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        // 获取更多数据
        if (activity.hasMore) {
            activity.pageNum = activity.pageNum + 1;
            activity.loadState = 0;
            activity.loadPage(activity.pageNum, activity.rowsPerPage);
        } else {
            // 停止刷新
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();

        }
    }
}
