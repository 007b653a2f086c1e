/*
 * Restarts the LED list from page 1, using the address field's text as searchKey.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class LedListSearchListener implements View.OnClickListener {
    final LedListActivity activity;

    LedListSearchListener(LedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null text, an empty string or the literal text "null" each give an empty searchKey.
        // Any other text is used exactly as typed, without trimming.
        if (activity.addressView.getText() == null || activity.addressView.getText().toString().equals("") || activity.addressView.getText().toString().equals("null"))
            activity.searchKey = "";
        else
            activity.searchKey = activity.addressView.getText().toString();
        // Items are cleared and the adapter notified before the request, so the old rows disappear
        // while page 1 loads.
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
        activity.refreshState = 1;
        activity.loadPage(1, activity.pageSize);
        activity.pageNum = 1;
    }
}
