/*
 * Starts a new Mqg search from the address field's text. It empties the shown list and loads page
 * 1 in replace mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class MqgSearchClickListener implements View.OnClickListener {
    final MqgListActivity activity;

    MqgSearchClickListener(MqgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Null text, an empty string or the literal "null" all count as no search key, and
        // searchKey is set to "". Any other text is used exactly as typed.
        if (this.activity.addressView.getText() == null || this.activity.addressView.getText().toString().equals("") || this.activity.addressView.getText().toString().equals("null")) {
            this.activity.searchKey = "";
        } else {
            this.activity.searchKey = this.activity.addressView.getText().toString();
        }
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.hasMore = true;
        this.activity.refreshState = 1;
        this.activity.loadPage(1, this.activity.pageSize);
        this.activity.pageNum = 1;
    }
}
