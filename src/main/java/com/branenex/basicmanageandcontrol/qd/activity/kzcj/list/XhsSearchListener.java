/*
 * Takes the search text from XhsListActivity's addressView and restarts the list at page 1 with it
 * as searchKey.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class XhsSearchListener implements View.OnClickListener {
	final XhsListActivity activity;


	XhsSearchListener(XhsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Null, empty, or the literal text "null" all become an empty searchKey.
		if (activity.addressView.getText() != null
				&& !activity.addressView.getText().toString().equals("")
				&& !activity.addressView.getText().toString().equals("null")) {
			activity.searchKey = activity.addressView.getText().toString();
		} else {
			activity.searchKey = "";
		}
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.canLoad = true;
		// Phase 1 is set so the response clears dataList instead of appending to it.
		activity.loadPhase = 1;
		activity.requestPage(1, activity.pageSize);
		activity.pageNum = 1;
	}
}
