/*
 * Drives paging for GcjzListActivity's list: a refresh restarts at page 1 with refreshState 1, and
 * a load-more asks loadData for the next pageNo with refreshState 0; once hasMore is false,
 * load-more only stops the list's indicators.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class GcjzRefreshListener implements OnRefreshListener {
    final GcjzListActivity activity;


    GcjzRefreshListener(GcjzListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onRefresh() {
        activity.hasMore = true;
        activity.refreshState = 1;
        activity.loadData(1, activity.pageSize);
        activity.pageNo = 1;
    }

    @Override
    public void onLoadMore() {
        if (activity.hasMore) {
            activity.pageNo++;
            activity.refreshState = 0;
            activity.loadData(activity.pageNo, activity.pageSize);
        } else {
            // No request goes out on this branch, so both indicators have to be stopped directly
            // here.
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
