/*
 * Click listener that switches ZgdListActivit between the "gr" and "pcs" sources and relabels
 * changeView. It saves the choice under the "zgdsource" preference, then requests page 1 in
 * refresh mode into an emptied list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class ZgdListSourceToggleListener implements View.OnClickListener {
    final ZgdListActivit activity;

    ZgdListSourceToggleListener(ZgdListActivit zgdListActivit) {
        this.activity = zgdListActivit;
    }

    @Override
    public void onClick(View view) {
        // A dataSource other than "gr" or "pcs" is not changed, but the code after the if still
        // saves it and reloads.
        if (this.activity.dataSource.equals("gr")) {
            this.activity.dataSource = "pcs";
            this.activity.changeView.setText("责任区数据");
        } else if (this.activity.dataSource.equals("pcs")) {
            this.activity.dataSource = "gr";
            this.activity.changeView.setText("个人数据");
        }
        MyApp.putPreference("zgdsource", this.activity.dataSource);
        // Paging is reset here because a last-page result from the previous source no longer
        // applies.
        this.activity.canLoad = true;
        this.activity.pageNum = 1;
        this.activity.loadPhase = 1;
        this.activity.dataList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.requestPage(1, this.activity.pageSize);
    }
}
