/*
 * Starts a new search: the address text becomes searchKey, the shown rows are cleared and page 1
 * is reloaded in refresh mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class SqxfzSearchClickListener implements View.OnClickListener {
	final SqxfzListActivity activity;

	SqxfzSearchClickListener(SqxfzListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Empty input and the literal text "null" both give an empty searchKey, and then the
		// search is sent with no key.
		if (activity.dzxxText.getText() != null
				&& !activity.dzxxText.getText().toString().equals("")
				&& !activity.dzxxText.getText().toString().equals("null")) {
			activity.searchKey = activity.dzxxText.getText().toString();
		} else {
			activity.searchKey = "";
		}
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.canLoad = true;
		activity.loadMode = 1;
		activity.loadData(1, activity.rowsPerPage);
		activity.currentPage = 1;
	}
}
