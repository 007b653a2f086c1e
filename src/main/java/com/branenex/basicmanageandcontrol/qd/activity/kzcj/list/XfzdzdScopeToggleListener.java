/*
 * Switches XfzdzdListActivity between the "gr" and "pcs" data sources, saves the choice under the
 * setting "xfzdzdsource", and reloads from page 1 with an emptied dataList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class XfzdzdScopeToggleListener implements View.OnClickListener {
    final XfzdzdListActivity activity;


    XfzdzdScopeToggleListener(XfzdzdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Any other sourceType value is left unchanged, but the list is still cleared and reloaded
        // below.
        if (activity.sourceType.equals("gr")) {
            activity.sourceType = "pcs";
            activity.switchView.setText("责任区数据");
        } else if (activity.sourceType.equals("pcs")) {
            activity.sourceType = "gr";
            activity.switchView.setText("个人数据");
        }
        MyApp.saveSetting("xfzdzdsource", activity.sourceType);
        activity.hasMore = true;
        activity.pageNum = 1;
        // Mode 1 is set so the response replaces rows instead of appending them.
        activity.refreshMode = 1;
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, activity.rowsPerPage);
    }
}
