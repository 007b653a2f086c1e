/*
 * Starts a new search on the floating population list. It takes the search box text, clears the
 * rows, sets needRefresh to 0 and loads page one as a refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class FloatingPopulationSearchListener implements View.OnClickListener {
    
    final FloatingPopulationListActivity activity;
    
    FloatingPopulationSearchListener(FloatingPopulationListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.searchText = activity.searchEdit.getText().toString();
        // The literal text "null" is treated as an empty search.
        if (activity.searchText.equals("null")) {
            activity.searchText = "";
        }
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        FloatingPopulationListActivity.needRefresh = 0;
        activity.hasMore = true;
        activity.loadState = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }
}
