/*
 * Starts a new search: it reads the search text into searchKey, empties the list, resets flag and
 * the paging state, then requests page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class GoodsListSearchClickListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListSearchClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchKey = activity.searchEditText.getText()
                .toString();
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.flag = "";
        activity.canLoadMore = true;
        // pageState 1 makes the response handler treat the reply as a refresh.
        activity.pageState = 1;
        activity.loadPage(1, activity.pageSize);
        activity.pageNum = 1;
    }
}
