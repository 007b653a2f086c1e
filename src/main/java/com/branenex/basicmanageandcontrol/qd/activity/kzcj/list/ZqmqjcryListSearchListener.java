/*
 * Click listener that restarts ZqmqjcryListActivit's list without reading any search input. It
 * clears the rows, re-enables paging and loads page 1 in refresh mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class ZqmqjcryListSearchListener implements View.OnClickListener {
    final ZqmqjcryListActivit activity;

    ZqmqjcryListSearchListener(ZqmqjcryListActivit zqmqjcryListActivit) {
        this.activity = zqmqjcryListActivit;
    }

    @Override
    public void onClick(View view) {
        // The rows are cleared before loading, so the list is blank until page 1 arrives.
        this.activity.dataList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.hasMore = true;
        this.activity.isRefresh = 1;
        this.activity.loadPage(1, this.activity.pageSize);
        this.activity.pageNum = 1;
    }
}
