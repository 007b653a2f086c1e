/*
 * Drives paging of the building list from the pull list's refresh and load-more gestures, keeping
 * hasMore, startRow and curPage on the activity in step with each loadPage call.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.branenex.libs.view.OnRefreshListener;

class LpbListRefreshListener implements OnRefreshListener {
	
	final LpbListActivity activity;
	  
	LpbListRefreshListener(LpbListActivity activity)	  {
		 this.activity=activity;
	}
      
	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1 with startRow 1, even after the last page was
		// reached.
		activity.hasMore = true;
        activity.startRow = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.curPage = 1;
	}

	@Override
	public void onLoadMore() {
		if (activity.hasMore) {
            activity.curPage++;
            // Load-more sets startRow to 0, unlike the 1 used by a refresh.
            activity.startRow = 0;
            activity.loadPage(activity.curPage, activity.rowsPerPage);
        } else {
        	// With no more pages nothing is loaded; the list is redrawn and both the refresh and
        	// load-more indicators are stopped.
        	activity.listAdapter.notifyDataSetChanged();
        	activity.listView.stopRefresh();
            activity.listView.stopLoadMore();
        }
	}
	
}
