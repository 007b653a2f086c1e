/*
 * Starts a fresh search from the address field. It takes the field's text as searchText, empties
 * the list and requests page 1 with loadState 1, the same way a pull-to-refresh does.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class SearchClickListener implements View.OnClickListener{
	final ClxxListActivity activity;
	SearchClickListener(ClxxListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// Null, empty and the literal text "null" all count as no filter, and each leaves
		// searchText empty.
		if ((this.activity.addressView.getText() != null)
				&& (!this.activity.addressView.getText().toString().equals(""))
				&& (!this.activity.addressView.getText().toString()
						.equals("null")))
			this.activity.searchText = this.activity.addressView.getText()
					.toString();
		else
			this.activity.searchText = "";
		// Clearing before the request keeps old rows off screen while page 1 loads.
		this.activity.dataList.clear();
		this.activity.adapter.notifyDataSetChanged();
		this.activity.hasMore = true;
		this.activity.loadState = 1;
		this.activity.loadPage(1, this.activity.pageSize);
		this.activity.pageNum = 1;
	}
}
