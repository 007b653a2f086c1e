/*
 * Starts a fresh search on the ywc list. It takes addressView's text as searchText, with null,
 * empty or "null" becoming blank. It then reloads page 1 as a refresh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class NwpfrwywcListSearchClickListener implements View.OnClickListener {
    final NwpfrwywcListActivity activity;
	NwpfrwywcListSearchClickListener(NwpfrwywcListActivity activity) {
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
		// Old rows are removed and the adapter notified before loadPage, so stale results are
		// never shown during the request.
		activity.items.clear();
		activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
		activity.loadState = 1;
        activity.loadPage(1, activity.rowsPerPage);
		activity.pageNum = 1;
	}
}
