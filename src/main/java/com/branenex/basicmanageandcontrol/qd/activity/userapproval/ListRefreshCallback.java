/*
 * Pull-to-refresh and load-more callbacks for the user list. A pull-down restarts from page 1, and
 * a pull-up asks for the next page while the list activity still has more pages.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import com.branenex.libs.view.OnRefreshListener;

class ListRefreshCallback implements OnRefreshListener {
    final UserApprovalListActivity activity;

    ListRefreshCallback(UserApprovalListActivity userApprovalListActivity) {
        this.activity = userApprovalListActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.hasMore = true;
        this.activity.loadType = 1;
        this.activity.loadUsers(1, this.activity.pageSize);
        // loadType was just set to 1, so this resets the page counter to 1, and later load-more
        // calls count up from there.
        this.activity.pageNum = this.activity.loadType;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.hasMore) {
            this.activity.pageNum++;
            this.activity.loadType = 0;
            this.activity.loadUsers(this.activity.pageNum, this.activity.pageSize);
            return;
        }
        // With no more pages no request is made; the list is redrawn and both spinners stop so the
        // pull-up gesture ends.
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
    }
}
