/*
 * Drives GoodsListActivity's paging for pull-to-refresh and load-more. It sets pageState and
 * canLoadMore before calling loadPage, so the response handler knows whether to replace or append
 * rows.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.branenex.libs.view.OnRefreshListener;

class GoodsListRefreshListener implements OnRefreshListener {

    final GoodsListActivity activity;

    GoodsListRefreshListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        activity.canLoadMore = true;
        activity.pageState = 1;
        activity.loadPage(1, activity.pageSize);
        activity.pageNum = 1;
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        if (activity.canLoadMore) {
            // Example: pageNum 2 becomes 3 and page 3 is requested; if that page fails, the
            // handler steps pageNum back to 2. When canLoadMore is false, no request is made.
            activity.pageNum++;
            activity.pageState = 0;
            activity.loadPage(activity.pageNum, activity.pageSize);
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
