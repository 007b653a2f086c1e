/*
 * Switches the list between the "gr" and "pcs" data sources, updates the label, stores the choice
 * under the clxxsource preference, and reloads from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

//源点击监听器
class SourceToggleClickListener implements View.OnClickListener {
	final ClxxListActivity activity;
	SourceToggleClickListener(ClxxListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any sourceType other than these two is left unchanged, but it is still saved and
		// reloaded.
		if(activity.sourceType.equals("gr")) {
			activity.sourceType  = "pcs";
			activity.changeView.setText("责任区数据");
		} else if(activity.sourceType.equals("pcs")) {
			activity.sourceType  = "gr";
			activity.changeView.setText("个人数据");
		}
		MyApp.savePreference("clxxsource", activity.sourceType);
		activity.hasMore = true;
		activity.pageNum = 1;
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		// loadState is not set here, so the handler's choice between clearing and appending
		// follows the value left by the last load.
		activity.loadPage(1,activity.pageSize);
	}
}
