/*
 * Handles pull gestures on XhsListActivity's list: a refresh reloads page 1 through requestPage,
 * and a load-more asks for pageNum + 1 while canLoad holds; otherwise it only ends both loading
 * indicators.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class XhsRefreshListener implements OnRefreshListener {
    final XhsListActivity activity;


    XhsRefreshListener(XhsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.canLoad = true;
        // Phase 1 makes XhsListResponseHandler clear dataList before adding rows; phase 0 appends
        // to it.
        activity.loadPhase = 1;
        activity.requestPage(1, activity.pageSize);
        activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        if (activity.canLoad) {
            activity.pageNum++;
            activity.loadPhase = 0;
            activity.requestPage(activity.pageNum, activity.pageSize);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
