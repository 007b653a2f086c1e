/*
 * Empties the building list and starts it again from page one, using the same paging state that
 * LpbListRefreshListener resets on refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;

class LpbListClearClickListener implements android.view.View.OnClickListener {
  final LpbListActivity activity;  
    LpbListClearClickListener(LpbListActivity activity)
    {
    	this.activity=activity;
    }
    
	@Override
	public void onClick(View view) {
		//清空列表数据
		activity.addressItems.clear();
		// The adapter must be told the list was cleared before the new first page is loaded.
		activity.listAdapter.notifyDataSetChanged();
		//重新查询第一页
        activity.hasMore = true;
        activity.startRow = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.curPage = 1;
	}
	
}
