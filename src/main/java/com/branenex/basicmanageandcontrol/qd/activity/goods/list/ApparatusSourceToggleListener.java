/*
 * Switches the apparatus list between the "gr" and "pcs" sources when its view is clicked. It then
 * relabels the toggle, saves the choice under "gzqjsource", and reloads the list from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class ApparatusSourceToggleListener implements View.OnClickListener {
    final ApparatusListActivity activity;

    ApparatusSourceToggleListener(ApparatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "gr" and "pcs" flip. Any other value is left unchanged, but it is still saved and
        // the list is still cleared and reloaded.
        if (this.activity.sourceType.equals("gr")) {
            this.activity.sourceType = "pcs";
            this.activity.changeView.setText("责任区数据");
        } else if (this.activity.sourceType.equals("pcs")) {
            this.activity.sourceType = "gr";
            this.activity.changeView.setText("个人数据");
        }
        MyApp.saveString("gzqjsource", this.activity.sourceType);
        this.activity.hasMore = true;
        this.activity.pageNum = 1;
        this.activity.dataList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadPage(1, this.activity.pageSize);
    }
}
