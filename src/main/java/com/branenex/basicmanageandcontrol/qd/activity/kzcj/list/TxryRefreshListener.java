/*
 * Pull-to-refresh listener for TxryListActivit. Refresh reloads page 1 with refreshMode 1, which
 * replaces the list. Load-more requests the next page with refreshMode 0, which appends, but only
 * while hasMore is set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class TxryRefreshListener implements OnRefreshListener {
    final TxryListActivit activity;

    TxryRefreshListener(TxryListActivit txryListActivit) {
        this.activity = txryListActivit;
    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        activity.refreshMode = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        // pageNum is increased before the request; if that page fails, the response handler lowers
        // it again.
        if (activity.hasMore) {
            activity.pageNum = activity.pageNum + 1;
            activity.refreshMode = 0;
            activity.loadPage(activity.pageNum, activity.rowsPerPage);
            return;
        }
        // With no more pages, no request is made; the list view only ends both loading indicators.
        activity.adapter.notifyDataSetChanged();
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
    }
}
