/*
 * Drives the Mqg list's pull gestures. A refresh reloads page 1 in replace mode, and a load-more
 * requests the next page in append mode while hasMore is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class MqgRefreshListener implements OnRefreshListener {
    final MqgListActivity activity;

    MqgRefreshListener(MqgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.hasMore = true;
        this.activity.refreshState = 1;
        // The page number is passed as an argument, so the request asks for page 1 even though
        // pageNum is reset afterwards.
        this.activity.loadPage(1, this.activity.pageSize);
        this.activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.hasMore) {
            this.activity.pageNum = this.activity.pageNum + 1;
            this.activity.refreshState = 0;
            this.activity.loadPage(this.activity.pageNum, this.activity.pageSize);
            return;
        }
        // With nothing left to load, no request is made. Both indicators are stopped so the list
        // view does not keep showing progress.
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.stopLoadMore();
        this.activity.listView.stopRefresh();
    }
}
