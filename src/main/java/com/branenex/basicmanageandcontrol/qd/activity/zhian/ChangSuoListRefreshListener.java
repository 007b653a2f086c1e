/*
 * Links the list view's pull-to-refresh and load-more callbacks to the activity's paging fields
 * and its refreshList(page, size) call.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.libs.view.OnRefreshListener;

class ChangSuoListRefreshListener implements OnRefreshListener {
    final ChangSuoListActivity listActivity;

    ChangSuoListRefreshListener(ChangSuoListActivity activity) {
        this.listActivity = activity;
    }

    public void onRefresh() {
        this.listActivity.hasMore = true;
        this.listActivity.loadType = 1;
        this.listActivity.refreshList(1, this.listActivity.pageSize);
        // pageNum is reset after the request starts; the request itself already asks for page 1
        // explicitly.
        this.listActivity.pageNum = 1;
    }

    public void onLoadMore() {
        // When hasMore is false, no request is made; the list is redrawn and both loading
        // indicators are stopped so they do not keep spinning.
        if (this.listActivity.hasMore) {
            // For example, after page 3 has loaded this asks for page 4, with loadType 0 instead
            // of the 1 that a refresh uses.
            this.listActivity.pageNum = this.listActivity.pageNum + 1;
            this.listActivity.loadType = 0;
            this.listActivity.refreshList(this.listActivity.pageNum, this.listActivity.pageSize);
            return;
        }
        this.listActivity.adapter.notifyDataSetChanged();
        this.listActivity.listView.stopRefresh();
        this.listActivity.listView.stopLoadMore();
    }
}
