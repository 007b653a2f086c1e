package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * Saves source under "atmsource", then reloads page 1 into an emptied list. pageNum goes back to
 * 1; loadState is not touched here.
 */
class NwpfrwListResetClickListener implements View.OnClickListener {
    final NwpfrwListActivity activity;
	NwpfrwListResetClickListener(NwpfrwListActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyApp.saveValue("atmsource",activity.source);
		activity.hasMore = true;
		activity.pageNum = 1;
		activity.items.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadPage(1, activity.rowsPerPage);
	}
}
