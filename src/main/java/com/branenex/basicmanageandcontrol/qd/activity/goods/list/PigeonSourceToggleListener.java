/*
 * Flips the pigeon list between the "gr" and "pcs" sources on click. It then updates the toggle
 * label, stores the choice under "xgsource", and reloads from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class PigeonSourceToggleListener implements View.OnClickListener {
    final PigeonListActivity activity;

    PigeonSourceToggleListener(PigeonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A value other than "gr" or "pcs" is left unchanged, yet it is still saved and the list
        // is still cleared and reloaded.
        if (this.activity.source.equals("gr")) {
            this.activity.source = "pcs";
            this.activity.changeView.setText("责任区数据");
        } else if (this.activity.source.equals("pcs")) {
            this.activity.source = "gr";
            this.activity.changeView.setText("个人数据");
        }
        MyApp.saveString("xgsource", this.activity.source);
        this.activity.hasMore = true;
        this.activity.currentPage = 1;
        this.activity.dataList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadPage(1, this.activity.pageSize);
    }
}
