/*
 * Pull-to-refresh and load-more callbacks for IntegralMallListActivity, driving paging through its
 * shared hasMore, startRow, currentPage and pageSize fields and its loadPage method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import com.branenex.libs.view.OnRefreshListener;

class IntegralMallListRefreshListener implements OnRefreshListener {
    final IntegralMallListActivity integralMallListActivity;

    IntegralMallListRefreshListener(IntegralMallListActivity integralMallListActivity) {
        this.integralMallListActivity = integralMallListActivity;
    }

    @Override
    public void onRefresh() {
        // startRow 1 marks a refresh. loadPage gets page 1 directly, so setting currentPage
        // afterwards does not change what is requested.
        this.integralMallListActivity.hasMore = true;
        this.integralMallListActivity.startRow = 1;
        this.integralMallListActivity.loadPage(1, this.integralMallListActivity.pageSize);
        this.integralMallListActivity.currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        // With hasMore false no request is made; the adapter is refreshed and both indicators stop
        // so the list does not keep spinning.
        if (this.integralMallListActivity.hasMore) {
            this.integralMallListActivity.currentPage = this.integralMallListActivity.currentPage + 1;
            this.integralMallListActivity.startRow = 0;
            this.integralMallListActivity.loadPage(this.integralMallListActivity.currentPage, this.integralMallListActivity.pageSize);
            return;
        }
        this.integralMallListActivity.adapter.notifyDataSetChanged();
        this.integralMallListActivity.listView.stopLoadMore();
        this.integralMallListActivity.listView.stopRefresh();
    }
}
