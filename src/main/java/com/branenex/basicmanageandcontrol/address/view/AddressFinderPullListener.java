/*
 * Pull-to-refresh callbacks for AddressFinderzc. A refresh reloads page 1 with the search text and
 * sets rowOffset 1 so the reply replaces the list. Load-more asks for the next page with rowOffset
 * 0 so the reply is appended.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.branenex.libs.view.OnRefreshListener;

/**
 * 下拉加载
 */
class AddressFinderPullListener implements OnRefreshListener {
	final AddressFinderzc finder;

	AddressFinderPullListener(AddressFinderzc finder) {
		this.finder = finder;
	}

	@Override
	public void onRefresh() {
		this.finder.hasMore = true;
		this.finder.rowOffset = 1;
		this.finder.loadData(1, this.finder.pageSize, String.valueOf(this.finder.searchEdit.getText()));
		this.finder.pageNum = 1;
	}

	@Override
	public void onLoadMore() {
		if (this.finder.hasMore) {
			this.finder.pageNum++;
			this.finder.rowOffset = 0;
			this.finder.loadData(this.finder.pageNum, this.finder.pageSize,
					String.valueOf(this.finder.searchEdit.getText()));
		} else {
			// With no more pages no request is sent, so the spinners are stopped here instead.
			this.finder.adapter.notifyDataSetChanged();
			this.finder.listView.stopLoadMore();
			this.finder.listView.stopRefresh();
		}
	}
}
