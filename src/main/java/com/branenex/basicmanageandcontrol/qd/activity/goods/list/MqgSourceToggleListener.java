/*
 * Flips the Mqg list between the "gr" and "pcs" sources on click. It then updates the toggle
 * label, stores the choice under "mqgsource", and reloads from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class MqgSourceToggleListener implements View.OnClickListener {
    final MqgListActivity activity;

    MqgSourceToggleListener(MqgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A value other than "gr" or "pcs" is left unchanged, yet it is still saved and the list
        // still reloads.
        if (this.activity.source.equals("gr")) {
            this.activity.source = "pcs";
            this.activity.changeView.setText("责任区数据");
        } else if (this.activity.source.equals("pcs")) {
            this.activity.source = "gr";
            this.activity.changeView.setText("个人数据");
        }
        MyApp.saveString("mqgsource", this.activity.source);
        this.activity.hasMore = true;
        this.activity.pageNum = 1;
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadPage(1, this.activity.pageSize);
    }
}
