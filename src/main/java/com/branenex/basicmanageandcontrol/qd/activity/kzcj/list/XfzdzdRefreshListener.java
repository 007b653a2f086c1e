/*
 * Handles pull gestures on XfzdzdListActivity's list: a refresh reloads page 1, and a load-more
 * requests pageNum + 1 while hasMore holds; otherwise it only ends both loading indicators.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class XfzdzdRefreshListener implements OnRefreshListener {
    final XfzdzdListActivity activity;


    XfzdzdRefreshListener(XfzdzdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        // Mode 1 makes XfzdzdListResponseHandler clear dataList before adding rows; mode 0 appends
        // to it.
        activity.refreshMode = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        if (activity.hasMore) {
            // This is raised before the request, and the response handler lowers it again if this
            // page fails.
            activity.pageNum++;
            activity.refreshMode = 0;
            activity.loadPage(activity.pageNum, activity.rowsPerPage);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
