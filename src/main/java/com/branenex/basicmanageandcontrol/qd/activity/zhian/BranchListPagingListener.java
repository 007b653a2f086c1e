/*
 * Drives paging for BranchListActivity's list through fields on that activity. Pull-down sets
 * hasMore and reloads page one; pull-up moves to the next page while hasMore holds, and otherwise
 * ends the loading state and marks the list as having no more data.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.libs.view.OnRefreshListener;

class BranchListPagingListener implements OnRefreshListener
{
    final BranchListActivity activity;

    BranchListPagingListener(BranchListActivity activity)
    {
        this.activity = activity;
    }

    // 下拉刷新
    @Override
    public void onRefresh()
    {
        // 设置有更多
        activity.hasMore = true;
        activity.loadType = 1;
        // 下拉刷新列表
        activity.refreshList(1, activity.pageSize);
        // pageNum is reset after the call, but refreshList was already given the literal 1, so
        // this order does not change the page requested.
        activity.pageNum = 1;
    }
    // 上拉刷新（触发加载更多）
    @Override
    public void onLoadMore()
    {
        // 如果有更多信息
        if (activity.hasMore)
        {
            // 刷新列表
            activity.pageNum++;
            // loadType is 0 here and 1 in onRefresh. For example, pageNum 2 becomes 3 and page 3
            // is requested.
            activity.loadType = 0;
            activity.refreshList(activity.pageNum, activity.pageSize);
        }
        else
        {
            // With hasMore false, nothing is requested; the adapter is redrawn and the list leaves
            // its loading state.
            activity.adapter.notifyDataSetChanged();
            // 刷新完毕
            activity.listView.onRefreshComplete();
            // 设置没有更多
            activity.listView.setNoMoreData();
        }
    }
}
