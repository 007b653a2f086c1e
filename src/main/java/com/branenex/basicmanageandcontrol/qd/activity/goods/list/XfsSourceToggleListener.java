/*
 * Switches the Xfs list between "gr" and "pcs" data and relabels the toggle. It saves the choice
 * under "xfssource" and reloads page 1 into an emptied list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class XfsSourceToggleListener implements View.OnClickListener {

	final XfsListActivity activity;

	XfsSourceToggleListener(XfsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any other source value is left unchanged, but it is still saved and the list still
		// reloads.
		if (activity.source.equals("gr")) {
			activity.source = "pcs";
			activity.switchView.setText("责任区数据");
		} else if (activity.source.equals("pcs")) {
			activity.source = "gr";
			activity.switchView.setText("个人数据");
		}
		MyApp.saveSetting("xfssource", activity.source);
		// isRefresh is not touched here, so its last value decides how the reply is merged.
		activity.hasMore = true;
		activity.pageNum = 1;
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadPage(1, activity.pageSize);
	}

}
