/*
 * Switches the foreigner list between the "gr" and "pcs" data sources and updates the header
 * label. It saves the choice in the "jyryource" preference, then reloads page 1 into an emptied
 * list in refresh mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class ForeignerSourceToggleListener implements View.OnClickListener {
    final ForeignerListActivity activity;

    ForeignerSourceToggleListener(ForeignerListActivity foreignerListActivity) {
        this.activity = foreignerListActivity;
    }

    @Override
    public void onClick(View v) {

        if (activity.source.equals("gr")) {
            activity.source = "pcs";
            activity.changeView.setText("责任区数据");
        } else {
            // Any other source value is left unchanged, but it is still saved and the list still
            // reloads.
            if (activity.source.equals("pcs")) {
                activity.source = "gr";
                activity.changeView.setText("个人数据");
            }
        }

        MyApp.setPreference("jyryource", activity.source);

        activity.hasMore = true; // 数据可以再次加载
        activity.pageNum = 1;
        activity.loadState = 1;
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, this.activity.rowsPerPage);

    }

}
