/*
 * Reload button handler. It empties the Txry list and redraws it at once, then requests page 1
 * with refreshMode 1 and hasMore reset.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class TxryReloadClickListener implements View.OnClickListener {
    final TxryListActivit activity;

    TxryReloadClickListener(TxryListActivit txryListActivit) {
        this.activity = txryListActivit;
    }

    @Override
    public void onClick(View view) {
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
        activity.refreshMode = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }
}
