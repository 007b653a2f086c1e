/*
 * Starts a fresh search. It reads the keyword, treating the literal text null as empty, then
 * empties the list and redraws at once. It resets refreshFlag to 0 and requests page 1 in refresh
 * mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class MemberListSearchClickListener implements View.OnClickListener {

	final MemberListActivity activity;

	MemberListSearchClickListener(MemberListActivity memberListActivity) {
		activity = memberListActivity;
	}

	@Override
	public void onClick(View v) {
		activity.keyword = activity.searchEdit.getText().toString();
		if (activity.keyword.equals("null")) {
			activity.keyword = "";
		}
		activity.members.clear();
		activity.adapter.notifyDataSetChanged();
		MemberListActivity.refreshFlag = 0;
		activity.canLoad = true;
		activity.pageState = 1;
		activity.loadMembers(1, activity.pageSize);
		activity.pageNum = 1;

	}
}
