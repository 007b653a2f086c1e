/*
 * Drives paging of the member list. A pull-to-refresh re-enables loading and restarts at page 1 in
 * refresh mode. A load-more asks for the next page only while canLoad is set; otherwise it just
 * redraws and stops both indicators.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import com.branenex.libs.view.OnRefreshListener;

class MemberListPullRefreshListener implements OnRefreshListener {

	final MemberListActivity activity;

	MemberListPullRefreshListener(MemberListActivity memberListActivity) {
		activity = memberListActivity;
	}

	@Override
	public void onRefresh() {
		activity.canLoad = true;
		activity.pageState = 1;
		activity.loadMembers(1, activity.pageSize);
		activity.pageNum = 1;

	}

	@Override
	public void onLoadMore() {
		if (activity.canLoad) {
			activity.pageNum++;
			activity.pageState = 0;
			activity.loadMembers(activity.pageNum, activity.pageSize);
		} else {
			activity.adapter.notifyDataSetChanged();
			activity.listView.stopLoadMore();
			activity.listView.stopRefresh();
		}
	}
}
