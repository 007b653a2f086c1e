/*
 * Switches the LED list between the "gr" and "pcs" sources, stores the choice under the
 * "ledsource" preference and reloads from page 1 with the label updated.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class LedListSourceToggleListener implements View.OnClickListener {
    final LedListActivity activity;

    LedListSourceToggleListener(LedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only "gr" and "pcs" are swapped. Any other value is kept unchanged, yet it is still
        // saved and the list still reloads.
        if(activity.source.equals("gr")){
            activity.source="pcs";
            activity.changeView.setText("\u8d23\u4efb\u533a\u6570\u636e");
        }else if(activity.source.equals("pcs")){

            activity.source="gr";
            activity.changeView.setText("\u4e2a\u4eba\u6570\u636e");
        }
        MyApp.savePreference("ledsource", activity.source);
        // refreshState is left as it was, so whether stopRefresh or stopLoadMore ends this load
        // follows the previous gesture. Because items are already empty, page 1 fills the list
        // either way.
        activity.hasMore = true;
        activity.pageNum = 1;
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadPage(1,activity.pageSize);
    }
}
