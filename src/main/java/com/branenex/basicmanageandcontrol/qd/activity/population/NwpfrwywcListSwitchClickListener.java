/*
 * Toggles the data source between "gr" and "pcs", updates changeView's label, and saves the choice
 * under "atmsource". It then empties the list and reloads page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class NwpfrwywcListSwitchClickListener implements View.OnClickListener {
    final NwpfrwywcListActivity activity;
	NwpfrwywcListSwitchClickListener(NwpfrwywcListActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only "gr" and "pcs" are switched. Any other source value stays unchanged, but the list
		// is still cleared and reloaded.
		if(activity.source.equals("gr")) {
            activity.source ="pcs";
			activity.changeView.setText("责任区数据");
		}else if(activity.source.equals("pcs")){
            activity.source = "gr";
			activity.changeView.setText("个人数据");
		}
		MyApp.saveValue("atmsource", activity.source);
		// loadState is not set here, so the response handler treats this load with whatever mode
		// the previous load left.
		activity.hasMore = true;
		activity.pageNum = 1;
		activity.items.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadPage(1, activity.rowsPerPage);
	}
}
