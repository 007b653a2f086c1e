/*
 * Drives pull-to-refresh and load-more paging for ApparatusListActivity by setting its hasMore,
 * loadState and pageNum fields and calling its loadPage. A refresh always restarts at page 1,
 * while load-more moves forward one page only while hasMore is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class ApparatusListPagingListener implements OnRefreshListener {
    final ApparatusListActivity activity;

    ApparatusListPagingListener(ApparatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore=true;
        activity.loadState=1;
        activity.loadPage(1,activity.pageSize);
        activity.pageNum=1;
    }

    @Override
    public void onLoadMore() {
        // When hasMore is false, no request is made. The adapter is notified and both list
        // spinners are stopped, so the footer does not stay in its loading state.
        if(activity.hasMore){
            activity.pageNum++;
            activity.loadState=0;
            activity.loadPage(activity.pageNum,activity.pageSize);
        }
        else{
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
