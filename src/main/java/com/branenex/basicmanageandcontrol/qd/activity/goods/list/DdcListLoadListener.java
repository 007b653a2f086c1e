/*
 * Handles pull-to-refresh and load-more on DdcListActivity by setting its paging fields before
 * calling loadPage.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class DdcListLoadListener implements OnRefreshListener {
    final DdcListActivity activity;

    DdcListLoadListener(DdcListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onRefresh() {
        activity.canLoadMore = true;
        // pageState 1 marks a refresh, so DdcResponseHandler clears dataList before adding page 1.
        activity.pageState = 1;
        activity.loadPage(1, activity.pageSize);
        activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        if (activity.canLoadMore) {
            activity.pageNum++;
            activity.pageState = 0;
            activity.loadPage(activity.pageNum, activity.pageSize);
        } else {
            // With no pages left, the list's spinners are only stopped; no request is sent.
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
