/*
 * Drives pull-to-refresh and load-more for LittleHelperActivity's list. Refresh goes back to page
 * 1 with itemOffset 1. Load-more advances currentPage before requesting it, with itemOffset 0.
 * LittleHelperListCallback reads itemOffset to choose its indicator and to undo the advance if the
 * page fails.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.libs.view.OnRefreshListener;

class LittleHelperPagingListener implements OnRefreshListener
{
    final LittleHelperActivity activity;

    LittleHelperPagingListener(LittleHelperActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // 下拉刷新
        activity.hasMoreData = true;
        activity.itemOffset = 1;
        activity.loadFeedbackPage(1, activity.pageSize);
        // The response arrives later on the main thread, so currentPage is already 1 when the
        // callback checks it to clear the list.
        activity.currentPage = 1;
    }

    @Override
    public void onLoadMore()
    {
        //上拉加载
        if (activity.hasMoreData)
        {
            activity.currentPage++;
            activity.itemOffset = 0;
            activity.loadFeedbackPage(activity.currentPage,
                activity.pageSize);
        }
        else
        {
            // With no more data, no request is sent; both indicators are stopped so the list
            // leaves its loading state.
            activity.adapter.notifyDataSetChanged();
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }
}
