/*
 * Starts a fresh search of the rental vehicle list from the plate field's text. It resets the
 * paging state and loads page 1 as a refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

/**
 * @Description：租赁车辆查询事件
 */
class RentalVehicleSearchListener implements View.OnClickListener {
    final RentalVehicleListActivity listActivity;
    RentalVehicleSearchListener(RentalVehicleListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View view) {
        // Null text, an empty string or the literal text "null" all become an empty keyword.
        if (listActivity.plateView.getText() != null && !listActivity.plateView.getText().toString().equals("") && !listActivity.plateView.getText().toString().equals("null")) {
            listActivity.keyword = listActivity.plateView.getText().toString();
        } else {
            listActivity.keyword = "";
        }

        // The list is cleared and the adapter notified first, so the old results vanish while the
        // new request runs.
        listActivity.dataList.clear();
        listActivity.adapter.notifyDataSetChanged();
        listActivity.hasMore = true;
        listActivity.refreshFlag = 1;
        listActivity.loadPage(1, listActivity.pageSize);
        listActivity.currentPage = 1;
    }
}
