/*
 * Toggles the Szqy list between the "gr" and "pcs" data sources, relabels changeView, saves the
 * choice and reloads from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * @Description：Szqy数据切换事件
 */
class SzqySourceSwitchListener implements View.OnClickListener {
    final SzqyListActivity activity;
    SzqySourceSwitchListener(SzqyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only "gr" and "pcs" switch. Any other value is left as is, but it is still saved and
        // reloaded.
        if(activity.source.equals("gr")){
            activity.source = "pcs";
            activity.changeView.setText("责任区数据");
        } else if(activity.source.equals("pcs")){
            activity.source = "gr";
            activity.changeView.setText("个人数据");
        }
        MyApp.savePreference("szysource", activity.source);
        activity.hasMore = true;
        activity.currentPage = 1;
        // dataList is cleared before loadPage, so the new source's rows are not mixed with the old
        // ones.
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, activity.pageSize);
    }
}
