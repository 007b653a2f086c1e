/*
 * Drives the pigeon list's pull gestures. A refresh reloads page 1 in replace mode, and a
 * load-more requests the next page in append mode while hasMore is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class PigeonRefreshListener implements OnRefreshListener {
    final PigeonListActivity activity;

    PigeonRefreshListener(PigeonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.hasMore = true;
        this.activity.refreshFlag = 1;
        // The page number is passed as an argument, so the request asks for page 1 even though
        // currentPage is reset afterwards.
        this.activity.loadPage(1, this.activity.pageSize);
        this.activity.currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.hasMore) {
            this.activity.currentPage = this.activity.currentPage + 1;
            this.activity.refreshFlag = 0;
            this.activity.loadPage(this.activity.currentPage, this.activity.pageSize);
            return;
        }
        // With nothing left to load, no request is made. Both indicators are stopped so the list
        // view does not keep showing progress.
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.stopLoadMore();
        this.activity.listView.stopRefresh();
    }
}
