/*
 * Drives pull-to-refresh and load-more for the Szqy list by setting the activity's paging fields
 * and calling loadPage.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

/**
 * @Description：Szqy刷新监听器
 */
class SzqyRefreshListener implements OnRefreshListener {
    final SzqyListActivity activity;
    SzqyRefreshListener(SzqyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A refresh restores hasMore, so paging can resume after an earlier end.
        activity.hasMore = true;
        activity.refreshFlag = 1;
        activity.loadPage(1, activity.pageSize);
        activity.currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        if (activity.hasMore) {
            // currentPage is advanced before the request, so 2 becomes 3 and page 3 is asked for.
            // A failed request can roll it back in the response handler.
            activity.currentPage++;
            activity.refreshFlag = 0;
            activity.loadPage(activity.currentPage, activity.pageSize);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
