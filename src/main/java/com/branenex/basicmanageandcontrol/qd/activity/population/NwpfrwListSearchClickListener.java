/*
 * Starts a fresh search on the nwpfrw list. It uses addressView's text as searchText, with null,
 * empty or "null" becoming blank. It then reloads page 1 as a refresh and restores hasMore.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class NwpfrwListSearchClickListener implements View.OnClickListener {
    final NwpfrwListActivity activity;
	NwpfrwListSearchClickListener(NwpfrwListActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.addressView.getText() != null
				&& !activity.addressView.getText().toString().equals("")
				&& !activity.addressView.getText().toString().equals("null")) {
			activity.searchText = activity.addressView.getText().toString();
		} else {
			activity.searchText = "";
		}
		// Clearing items and notifying the adapter before the request makes the old rows vanish at
		// once.
		activity.items.clear();
		activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
		activity.loadState = 1;
        activity.loadPage(1, activity.rowsPerPage);
		activity.pageNum = 1;
	}
}
