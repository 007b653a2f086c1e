/*
 * Starts a new hazardous-goods search from the address field's text, clearing the list and loading
 * page 1 as a refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

/**
 * @Description：危爆物品查询按钮事件
 */
class WbwpSearchListener implements View.OnClickListener {
    final WbwpListActivity activity;
    WbwpSearchListener(WbwpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Null text, an empty string or the literal text "null" all give an empty keyword.
        if (activity.addressView.getText() != null && !activity.addressView.getText().toString().equals("") && !activity.addressView.getText().toString().equals("null")) {
            activity.keyword = activity.addressView.getText().toString();
        } else {
            activity.keyword = "";
        }

        // The rows are cleared and the adapter notified first, so stale results vanish while the
        // request runs.
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
        activity.refreshFlag = 1;
        activity.loadPage(1, activity.pageSize);
        activity.currentPage = 1;
    }
}
