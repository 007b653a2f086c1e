/*
 * Drives paging for JiaoyiListActivity's list. It sets the activity's hasMore, loadMode and
 * currentPage and calls loadData with rowsPerPage.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.libs.view.OnRefreshListener;

class ListPagingListener2 implements OnRefreshListener {
    final JiaoyiListActivity activity;

    ListPagingListener2(JiaoyiListActivity jiaoyiListActivity) {
        this.activity = jiaoyiListActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.hasMore = true;
        // Pull-down re-enables hasMore and reloads from page 1 with loadMode 1.
        this.activity.loadMode = 1;
        this.activity.loadData(1, this.activity.rowsPerPage);
        this.activity.currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.hasMore) {
            // Load-more asks for the next page with loadMode 0; for example, currentPage 2 becomes
            // 3 and page 3 is requested. When hasMore is false, it only refreshes the adapter and
            // stops both list indicators.
            this.activity.currentPage = this.activity.currentPage + 1;
            this.activity.loadMode = 0;
            this.activity.loadData(this.activity.currentPage, this.activity.rowsPerPage);
            return;
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
    }
}
