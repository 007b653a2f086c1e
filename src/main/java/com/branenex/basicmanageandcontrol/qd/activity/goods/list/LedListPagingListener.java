/*
 * Drives pull-to-refresh and load-more for LedListActivity through its hasMore, refreshState and
 * pageNum fields and its loadPage. refreshState 1 marks a refresh from page 1, and 0 marks a
 * load-more that LedListResponseHandler appends.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class LedListPagingListener implements OnRefreshListener {
    final LedListActivity activity;

    LedListPagingListener(LedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.hasMore=true;
        activity.refreshState=1;
        activity.loadPage(1,activity.pageSize);
        activity.pageNum=1;
    }

    @Override
    public void onLoadMore() {
        // Once hasMore is false, load-more sends no request and only stops both spinners after
        // notifying the adapter.
        if(activity.hasMore){
            activity.pageNum++;
            activity.refreshState=0;
            activity.loadPage(activity.pageNum,activity.pageSize);
        }  else{
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
