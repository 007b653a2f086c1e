/*
 * Switches the ATM list between "gr" and "pcs" data and relabels the toggle. It saves the choice
 * under "atmsource" and reloads page 1 into an emptied list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class AtmSourceToggleListener implements View.OnClickListener {

	final AtmListActivity activity;

	AtmSourceToggleListener(AtmListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Any other sourceType value is left unchanged, but it is still saved and the list still
		// reloads.
		if (activity.sourceType.equals("gr")) {
			activity.sourceType = "pcs";
			activity.changeView.setText("责任区数据");
		} else if (activity.sourceType.equals("pcs")) {
			activity.sourceType = "gr";
			activity.changeView.setText("个人数据");
		}
		MyApp.saveSetting("atmsource", activity.sourceType);
		// loadState is not touched here, so its last value decides how the reply is merged.
		activity.hasMore = true;
		activity.pageNum = 1;
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadPage(1, activity.pageSize);
	}

}
