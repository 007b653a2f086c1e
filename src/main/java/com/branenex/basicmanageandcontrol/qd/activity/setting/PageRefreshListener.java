/*
 * Drives paging for the LogEntryActivity list. A pull-to-refresh restarts at page 1 with
 * pageOffset 1. A load-more moves curPage forward by one and requests that page with pageOffset 0,
 * but only while hasMore is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.libs.view.OnRefreshListener;

class PageRefreshListener implements OnRefreshListener {
    final LogEntryActivity activity;

    PageRefreshListener(LogEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.hasMore = true;
        this.activity.pageOffset = 1;
        this.activity.loadPage(1, this.activity.pageSize);
        this.activity.curPage = 1;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.hasMore) {
            activity.curPage++;
            this.activity.pageOffset = 0;
            this.activity.loadPage(this.activity.curPage, this.activity.pageSize);
        } else {
            // With no more pages nothing is requested, and both indicators are stopped so the list
            // does not stay in a loading state.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.listView.stopLoadMore();
            this.activity.listView.stopRefresh();
        }

    }
}
