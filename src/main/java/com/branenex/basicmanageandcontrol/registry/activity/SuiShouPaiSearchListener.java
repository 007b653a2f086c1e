/*
 * Search click handler. It copies the search box into filterText and treats the literal text
 * "null" as empty. It then empties the list, clears the static needRefresh flag and reloads page 1
 * as a refresh.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class SuiShouPaiSearchListener implements View.OnClickListener {
	final SuiShouPaiListActivity activity;

	SuiShouPaiSearchListener(SuiShouPaiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.filterText = activity.searchEdit.getText().toString();
		if (activity.filterText.equals("null")) {
			activity.filterText = "";
		}

		activity.dataList.clear();
		activity.listAdapter.notifyDataSetChanged();
		SuiShouPaiListActivity.needRefresh = 0;
		activity.canLoadMore = true;
		activity.pageIndex = 1;
		activity.loadPage(1, activity.pageSize);
		activity.curPage = 1;
	}
}
