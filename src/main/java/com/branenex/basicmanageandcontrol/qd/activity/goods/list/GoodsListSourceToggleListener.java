/*
 * Switches the list between the "gr" and "pcs" sources, updates the label, saves the choice under
 * "jksource" and reloads page 1 into an emptied list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class GoodsListSourceToggleListener implements View.OnClickListener {

    final GoodsListActivity activity;

    GoodsListSourceToggleListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "gr" and "pcs" are swapped; any other source stays unchanged but is still saved and
        // reloaded. pageState keeps its previous value.
        if (activity.source.equals("gr")) {
            activity.source = "pcs";
            activity.changeView.setText("责任区数据");
        } else if (activity.source.equals("pcs")) {
            activity.source = "gr";
            activity.changeView.setText("个人数据");
        }
        MyApp.saveSetting("jksource",
                activity.source);
        activity.canLoadMore = true;
        activity.pageNum = 1;
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, activity.pageSize);
    }
}
