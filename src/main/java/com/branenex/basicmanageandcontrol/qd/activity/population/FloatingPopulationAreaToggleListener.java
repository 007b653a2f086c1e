/*
 * Switches the floating population list between the "gr" and "pcs" sources, saves the choice under
 * rksource and reloads the list from page one.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class FloatingPopulationAreaToggleListener implements View.OnClickListener {
    
    final FloatingPopulationListActivity activity;
    
    FloatingPopulationAreaToggleListener(FloatingPopulationListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Any other source value is left unchanged but is still saved, and the list still reloads.
        if (activity.source.equals("gr")) {
            activity.source = "pcs";
            activity.changeView.setText("责任区数据");
        } else if (activity.source.equals("pcs")) {
            activity.source = "gr";
            activity.changeView.setText("个人数据");
        }
        MyApp.setValue("rksource", activity.source);
        // hasMore, pageNum and loadState 1 are reset and items cleared before loadPage, so the
        // page handler treats the reply as a refresh and never rolls back pageNum.
        activity.hasMore = true;
        activity.pageNum = 1;
        activity.loadState = 1;
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1, activity.rowsPerPage);
    }
}
