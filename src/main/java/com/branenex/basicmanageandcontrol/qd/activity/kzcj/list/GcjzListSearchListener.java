/*
 * Click listener that starts a new search on GcjzListActivity. It reads the search text into
 * searchKey, empties the shown list, and asks loadData for page 1 in refresh mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class GcjzListSearchListener implements View.OnClickListener {
    final GcjzListActivity activity;

    GcjzListSearchListener(GcjzListActivity gcjzListActivity) {
        this.activity = gcjzListActivity;
    }

    @Override
    public void onClick(View view) {
        // Null text, empty text and the literal text "null" all mean no filter, so searchKey
        // becomes an empty string.
        if (this.activity.infoView.getText() == null || this.activity.infoView.getText().toString().equals("") || this.activity.infoView.getText().toString().equals("null")) {
            this.activity.searchKey = "";
        } else {
            this.activity.searchKey = this.activity.infoView.getText().toString();
        }
        // The rows are cleared and the adapter is told before the request, so results from the old
        // key are not shown while page 1 loads.
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.hasMore = true;
        this.activity.refreshState = 1;
        this.activity.loadData(1, this.activity.pageSize);
        this.activity.pageNo = 1;
    }
}
