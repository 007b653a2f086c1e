/*
 * Connects the list's pull gestures to the fragment's paging state. A pull-down resets hasMore and
 * replace mode and reloads page 1. A pull-up advances currentPage and appends the next page, but
 * only while hasMore holds.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import com.branenex.libs.view.OnRefreshListener;

class PullRefreshListener2 implements OnRefreshListener {
    final InteractionFragment owner;

    PullRefreshListener2(final InteractionFragment interactionFragment) {
        owner = interactionFragment;
    }

    @Override
    public void onRefresh() {


        owner.hasMore=true;
        owner.refreshMode=1;
        owner.fetchPage(1, owner.pageSize);
        owner.currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        if (owner.hasMore) {
            owner.currentPage++;
            owner. refreshMode = 0;
            owner.fetchPage(owner.currentPage, owner.pageSize);
        } else {
            owner.app.notifyDataSetChanged();
            owner.listView.stopLoadMore();
            owner.listView.stopRefresh();
        }
    }
}
