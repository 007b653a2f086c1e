/*
 * Toggles DogListActivity between "gr" and "pcs" data with the matching label, saves the choice
 * under "dogsource" and reloads from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class DogSourceSwitchListener implements View.OnClickListener {
    final DogListActivity activity;

    DogSourceSwitchListener(DogListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(View v) {
        // A source other than "gr" or "pcs" is left as it is, but it is still saved and the list
        // still reloads.
        if (activity.source.equals("gr")) {
            activity.source = "pcs";
            activity.changeView.setText("责任区数据");
        } else if (activity.source.equals("pcs")) {
            activity.source = "gr";
            activity.changeView.setText("个人数据");
        }
        MyApp.saveSetting("dogsource", activity.source);
        activity.canLoadMore = true;
        activity.pageNum = 1;
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, activity.pageSize);
    }
}
