/*
 * Starts a new Xfs search filtered by abnormalView's tag rather than its text. It empties the list
 * and reloads page 1 as a refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class XfsSearchClickListener implements View.OnClickListener {

	final XfsListActivity activity;

	XfsSearchClickListener(XfsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A missing tag, an empty tag and the literal "null" all mean no filter, so abnormalQuery
		// becomes empty.
		if (activity.abnormalView.getTag() != null
				&& !activity.abnormalView.getTag().toString().equals("")
				&& !activity.abnormalView.getTag().toString().equals("null")) {
			activity.abnormalQuery = activity.abnormalView.getTag().toString();
		} else {
			activity.abnormalQuery = "";
		}
		activity.dataList.clear();
		activity.adapter.notifyDataSetChanged();
		activity.hasMore = true;
		// An isRefresh of 1 makes the reply replace rows and stop the header refresh.
		activity.isRefresh = 1;
		activity.loadPage(1, activity.pageSize);
		activity.pageNum = 1;

	}

}
