/*
 * Toggles the list's data source between "gr" and "pcs" and updates the label to match. It saves
 * the choice under the zacsource setting, then reloads the list from page 1 with the paging fields
 * reset.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class ChangSuoListFilterClickListener implements View.OnClickListener {
    final ChangSuoListActivity listActivity;

    ChangSuoListFilterClickListener(ChangSuoListActivity activity) {
        this.listActivity = activity;
    }

    public void onClick(View v) {
        // A source other than gr or pcs is left unchanged, yet it is still saved and the list
        // still reloads.
        if (this.listActivity.source.equals("gr")) {
            this.listActivity.source = "pcs";
            this.listActivity.changeText.setText("责任区数据");
        } else if (this.listActivity.source.equals("pcs")) {
            this.listActivity.source = "gr";
            this.listActivity.changeText.setText("个人数据");
        }
        MyApp.saveSetting("zacsource", this.listActivity.source);
        this.listActivity.hasMore = true;
        this.listActivity.pageNum = 1;
        // loadType 1 is the value the refresh and search paths also set before they request page
        // 1.
        this.listActivity.loadType = 1;
        this.listActivity.items.clear();
        this.listActivity.adapter.notifyDataSetChanged();
        this.listActivity.refreshList(1, this.listActivity.pageSize);
    }
}
