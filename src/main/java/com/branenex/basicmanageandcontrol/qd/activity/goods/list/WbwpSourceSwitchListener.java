/*
 * Toggles the hazardous-goods list between the "gr" and "pcs" sources, relabels changeView, saves
 * the choice and reloads from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * @Description：危爆物品数据切换事件
 */
class WbwpSourceSwitchListener implements View.OnClickListener {
    final WbwpListActivity activity;
    WbwpSourceSwitchListener(WbwpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only "gr" and "pcs" switch. Any other value stays as it is, but it is still saved and
        // reloaded.
        if(activity.source.equals("gr")){
            activity.source = "pcs";
            activity.changeView.setText("责任区数据");
        } else if(activity.source.equals("pcs")){
            activity.source = "gr";
            activity.changeView.setText("个人数据");
        }
        MyApp.savePreference("wbwpsource", activity.source);
        activity.hasMore = true;
        activity.currentPage = 1;
        // dataList is emptied before loadPage, so rows from the new source are not mixed with the
        // old ones.
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, activity.pageSize);
    }
}
