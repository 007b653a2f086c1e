/*
 * Switches the Xfzddw list between the "gr" and "pcs" sources and updates the switch label. It
 * stores the choice under the preference key xfzddwsource, then clears the list and reloads page
 * 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class XfzddwSourceToggleListener implements View.OnClickListener {
    final XfzddwListActivity activity;

    XfzddwSourceToggleListener(XfzddwListActivity xfzddwListActivity) {
        this.activity = xfzddwListActivity;
    }

    @Override
    public void onClick(View view) {
        // Switch between personal data and responsibility-area data
        if (activity.sourceType.equals("gr")) {
            activity.sourceType = "pcs";
            activity.switchView.setText("责任区数据");
        } else if (activity.sourceType.equals("pcs")) {
            activity.sourceType = "gr";
            activity.switchView.setText("个人数据");
        }
        // This runs even when sourceType matched neither value: that value is saved unchanged and
        // the list still reloads.
        MyApp.putPreference("xfzddwsource", activity.sourceType);
        activity.hasMore = true;
        activity.refreshMode = 1;
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }
}
