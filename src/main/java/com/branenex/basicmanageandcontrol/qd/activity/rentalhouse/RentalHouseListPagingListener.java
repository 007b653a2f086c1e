/*
 * Drives list paging. Pull-to-refresh reloads page 1 with loadState 1, and load-more requests the
 * next page with loadState 0 while hasMore is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import com.branenex.libs.view.OnRefreshListener;

class RentalHouseListPagingListener implements OnRefreshListener {
    final    RentalHouseListActivity activity;

    RentalHouseListPagingListener(RentalHouseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.hasMore = true;
        this.activity.loadState = 1;
        this.activity.requestPage(1, this.activity.pageSize);
        this.activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        // When hasMore is false no request is sent, so the adapter is refreshed and both
        // indicators are stopped here instead.
        if (this.activity.hasMore) {
            this.activity.pageNum += 1;
            this.activity.loadState = 0;
            this.activity.requestPage(this.activity.pageNum,
                    this.activity.pageSize);
            return;
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.stopLoadMore();
        this.activity.listView.stopRefresh();
    }
}
