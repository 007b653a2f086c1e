/*
 * Pull-to-refresh callbacks for ZqmqjcryListActivit. A refresh re-enables paging and loads page 1
 * in replace mode. A load-more fetches the next page in append mode only while hasMore is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class ZqmqjcryListRefreshListener implements OnRefreshListener {
    final ZqmqjcryListActivit activity;

    ZqmqjcryListRefreshListener(ZqmqjcryListActivit zqmqjcryListActivit) {
        this.activity = zqmqjcryListActivit;
    }

    @Override
    public void onRefresh() {
        this.activity.hasMore = true;
        // isRefresh 1 makes ZqmqjcryListResponseHandler clear the current rows before adding page
        // 1.
        this.activity.isRefresh = 1;
        this.activity.loadPage(1, this.activity.pageSize);
        this.activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.hasMore) {
            // pageNum is raised before loading. A failed request makes the response handler lower
            // it again.
            this.activity.pageNum = this.activity.pageNum + 1;
            this.activity.isRefresh = 0;
            this.activity.loadPage(this.activity.pageNum, this.activity.pageSize);
            return;
        }
        // No request is sent when hasMore is false, so both indicators are stopped here.
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.stopLoadMore();
        this.activity.listView.stopRefresh();
    }
}
