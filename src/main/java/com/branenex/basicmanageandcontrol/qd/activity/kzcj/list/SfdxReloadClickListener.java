/*
 * Reload button handler: it empties the shown list at once, then fetches page 1 in refresh mode
 * and resets hasMore and pageNo the same way a pull does.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class SfdxReloadClickListener implements View.OnClickListener {
	final SfdxListActivit activity;

	SfdxReloadClickListener(SfdxListActivit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.items.clear();
		activity.adapter.notifyDataSetChanged();
		activity.hasMore = true;
		activity.refreshState = 1;
		activity.loadData(1, activity.pageSize);
		activity.pageNo = 1;
	}
}
