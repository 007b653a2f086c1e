/*
 * Pull-to-refresh callbacks for ZgdListActivit. A refresh re-enables paging and requests page 1 in
 * replace mode. A load-more asks for the next page in append mode only while canLoad is true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import com.branenex.libs.view.OnRefreshListener;

class ZgdListRefreshListener implements OnRefreshListener {
    final ZgdListActivit activity;

    ZgdListRefreshListener(ZgdListActivit zgdListActivit) {
        this.activity = zgdListActivit;
    }

    @Override
    public void onRefresh() {
        this.activity.canLoad = true;
        // loadPhase 1 makes ZgdListResponseHandler clear the existing rows before adding page 1.
        this.activity.loadPhase = 1;
        this.activity.requestPage(1, this.activity.pageSize);
        this.activity.pageNum = 1;
    }

    @Override
    public void onLoadMore() {
        if (this.activity.canLoad) {
            // pageNum is raised before the request. If that request fails, the response handler
            // lowers it back.
            this.activity.pageNum = this.activity.pageNum + 1;
            this.activity.loadPhase = 0;
            this.activity.requestPage(this.activity.pageNum, this.activity.pageSize);
            return;
        }
        // With no more pages, no request is made, so both indicators are stopped here directly.
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.stopLoadMore();
        this.activity.listView.stopRefresh();
    }
}
