/*
 * Switches XhsListActivity between the "gr" and "pcs" data sources, saves the choice under the
 * setting "xhssource", and reloads from page 1 with an emptied dataList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class XhsScopeToggleListener implements View.OnClickListener {
    final XhsListActivity activity;


    XhsScopeToggleListener(XhsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Any other dataSource value stays as it is, but the list is still cleared and reloaded.
        if (activity.dataSource.equals("gr")) {
            activity.dataSource = "pcs";
            activity.changeView.setText("责任区数据");
        } else if (activity.dataSource.equals("pcs")) {
            activity.dataSource = "gr";
            activity.changeView.setText("个人数据");
        }
        MyApp.saveSetting("xhssource", activity.dataSource);
        activity.canLoad = true;
        activity.pageNum = 1;
        // Phase 1 is set so the response replaces rows instead of appending them.
        activity.loadPhase = 1;
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.requestPage(1, activity.pageSize);
    }
}
