/*
 * Pull-to-refresh callbacks that update the paging fields of AddressSpFragment and then call its
 * loadData.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import com.branenex.libs.view.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener {
	final AddressSpFragment fragment;

	PullRefreshListener(AddressSpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1 with hasMore reset, whatever earlier pages returned.
		fragment.hasMore = true;
		fragment.pullMode = 1;
		fragment.loadData(1, fragment.pageSize);
		fragment.currentPage = 1;

	}

	@Override
	public void onLoadMore() {
		if (fragment.hasMore) {

			// Incremented before loading; if the device is offline, loadData undoes this because
			// pullMode is 0.
			fragment.currentPage++;
			fragment.pullMode = 0;
			fragment.loadData(fragment.currentPage, fragment.pageSize);
		} else {

			// With no more pages, nothing is requested and only the indicators are stopped.
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
		}

	}
}
