/*
 * Drives refresh and load-more on the floating population list. It sets the activity's paging
 * state and then calls loadPage, and the page handler reads that state when the reply arrives.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.libs.view.OnRefreshListener;

class FloatingPopulationRefreshListener implements OnRefreshListener {
    
    final FloatingPopulationListActivity activity;
    
    
    FloatingPopulationRefreshListener(FloatingPopulationListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        activity.hasMore = true;
        activity.loadState = 1;
        // loadPage runs before pageNum resets to 1; the order does no harm, because refresh
        // replies never roll back pageNum.
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }
    
    @Override
    public void onLoadMore() {
        if (activity.hasMore) {
            // pageNum is raised before the request so that the handler can lower it again if this
            // page fails.
            activity.pageNum++;
            activity.loadState = 0;
            activity.loadPage(activity.pageNum, activity.rowsPerPage);
        } else {
            // When no pages remain, both indicators stop at once and no request is sent.
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
