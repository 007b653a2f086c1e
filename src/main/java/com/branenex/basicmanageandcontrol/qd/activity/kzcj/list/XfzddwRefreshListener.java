/*
 * Pull-to-refresh listener for XfzddwListActivity. Refresh reloads page 1 with refreshMode 1,
 * which replaces the list. Load-more asks for the next page with refreshMode 0, which appends,
 * while hasMore is set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class XfzddwRefreshListener implements OnRefreshListener {
    final XfzddwListActivity activity;

    XfzddwRefreshListener(XfzddwListActivity xfzddwListActivity) {
        this.activity = xfzddwListActivity;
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
        if (activity.hasMore) {
            // pageNum moves ahead before the request; XfzddwListResponseHandler lowers it again if
            // that page fails.
            activity.pageNum = activity.pageNum + 1;
            activity.refreshMode = 0;
            activity.loadPage(activity.pageNum, activity.rowsPerPage);
            return;
        }
        // With no pages left, no request is sent; this only redraws the list and ends both
        // indicators.
        activity.adapter.notifyDataSetChanged();
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
    }
}
