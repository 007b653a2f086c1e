/*
 * Starts a new apparatus search: stores the field's text as searchText, empties the list and
 * reloads page 1 as a refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class ApparatusSearchClickListener implements View.OnClickListener {
	
	final ApparatusListActivity activity;

	ApparatusSearchClickListener(ApparatusListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Empty text and the literal "null" both mean no filter, so searchText becomes empty.
		if (activity.addressView.getText() != null
				&& !activity.addressView.getText().toString().equals("")
				&& !activity.addressView.getText().toString().equals("null")) {
			activity.searchText = activity.addressView.getText().toString();
		} else {
			activity.searchText = "";
		}
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.hasMore = true;
		// A loadState of 1 tells the response handler to replace rows and stop the header refresh.
		activity.loadState = 1;
		activity.loadPage(1, activity.pageSize);
		activity.pageNum = 1;

	}

}
