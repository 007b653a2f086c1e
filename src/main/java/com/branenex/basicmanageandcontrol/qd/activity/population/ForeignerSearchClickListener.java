/*
 * Starts a new foreigner search from the text in searchEdit. It empties the list, resets hasMore
 * and reloads page 1 in refresh mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class ForeignerSearchClickListener implements View.OnClickListener {
    final ForeignerListActivity activity;

    ForeignerSearchClickListener(ForeignerListActivity foreignerListActivity) {
        this.activity = foreignerListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.searchText = activity.searchEdit.getText().toString();
        // The literal text "null" counts as no search term.
        if (activity.searchText.equals("null")) {
            activity.searchText = "";
        }

        // The list is cleared and redrawn before the request, so old rows do not stay on screen
        // while the search runs.
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();

        ForeignerListActivity.needRefresh = 0;
        activity.hasMore = true;
        activity.loadState = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }
}
