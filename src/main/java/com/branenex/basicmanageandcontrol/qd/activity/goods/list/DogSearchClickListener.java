/*
 * Runs a new search on DogListActivity using the address field as searchKey, restarting the list
 * at page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class DogSearchClickListener implements View.OnClickListener {
    final DogListActivity activity;

    DogSearchClickListener(DogListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        // Empty text and the literal "null" both mean no filter.
        if (activity.addressView.getText() != null && !activity.addressView.getText().toString().equals("")
                && !activity.addressView.getText().toString().equals("null")) {
            activity.searchKey = activity.addressView.getText().toString();
        } else {
            activity.searchKey = "";
        }
        // Old rows are cleared first; pageState 1 then makes the response be handled as a refresh.
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();

        activity.canLoadMore = true;
        activity.pageState = 1;
        activity.loadPage(1, activity.pageSize);
        activity.pageNum = 1;
    }
}
