/*
 * Click listener that switches GcjzListActivity between the "gr" and "pcs" sources and relabels
 * the switch button to match. It saves the choice under the "gcjzsource" preference, then reloads
 * page 1 into an emptied list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class GcjzListSourceToggleListener implements View.OnClickListener {
    final GcjzListActivity activity;

    GcjzListSourceToggleListener(GcjzListActivity gcjzListActivity) {
        this.activity = gcjzListActivity;
    }

    @Override
    public void onClick(View view) {
        // A source other than "gr" or "pcs" is left as it is, but it is still saved and the list
        // is still cleared and reloaded.
        if (this.activity.source.equals("gr")) {
            this.activity.source = "pcs";
            this.activity.switchButton.setText("责任区数据");
        } else if (this.activity.source.equals("pcs")) {
            this.activity.source = "gr";
            this.activity.switchButton.setText("个人数据");
        }
        MyApp.putPreference("gcjzsource", this.activity.source);
        // hasMore is set back to true because a last-page result from the old source does not
        // apply to the new one.
        this.activity.hasMore = true;
        this.activity.pageNo = 1;
        this.activity.refreshState = 1;
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadData(1, this.activity.pageSize);
    }
}
