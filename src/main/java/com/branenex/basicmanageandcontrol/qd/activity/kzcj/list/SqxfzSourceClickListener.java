/*
 * Switches the Sqxfz list between the "gr" and "pcs" data sources, updates the label, saves the
 * choice in preferences and reloads from page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class SqxfzSourceClickListener implements View.OnClickListener {
	final SqxfzListActivity activity;

	SqxfzSourceClickListener(SqxfzListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// toggle between personal data and responsibility-area data
		if (activity.source.equals("gr")) {
			activity.source = "pcs";
			activity.changeText.setText("责任区数据");
		} else if (activity.source.equals("pcs")) {
			activity.source = "gr";
			activity.changeText.setText("个人数据");
		}
		// Any other source value stays as it is, but it is still saved and reloaded.
		MyApp.savePreference("sqxfzsource", activity.source);
		activity.canLoad = true;
		activity.currentPage = 1;
		activity.loadMode = 1;
		// The rows clear at once, before the reply arrives.
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadData(1, activity.rowsPerPage);
	}
}
