/*
 * Search click for DaoJuXinXiListActivity. It takes the search box text as the filter, clears the
 * shown list and resets the activity's paging state. It then reloads from page 1 with rowsPerPage
 * rows.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DaoJuSearchListener implements View.OnClickListener {
    final DaoJuXinXiListActivity activity;

    DaoJuSearchListener(DaoJuXinXiListActivity daoJuXinXiListActivity) {
        this.activity = daoJuXinXiListActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.filterText = this.activity.searchInput.getText().toString();
        // A literal "null" filter is treated as no filter.
        if (this.activity.filterText.equals("null")) {
            this.activity.filterText = "";
        }
        this.activity.dataList.clear();
        this.activity.adapter.notifyDataSetChanged();
        DaoJuXinXiListActivity.refreshFlag = 0;
        this.activity.hasMore = true;
        this.activity.loadMode = 1;
        this.activity.loadData(1, this.activity.rowsPerPage);
        this.activity.currentPage = 1;
    }
}
