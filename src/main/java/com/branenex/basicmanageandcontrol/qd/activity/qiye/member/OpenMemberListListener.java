/*
 * Opens MemberListActivity with no extras, so that screen's dwlx and unit code fall back to "" and
 * its list request uses the non-"F00" endpoint.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

class OpenMemberListListener implements View.OnClickListener {

	final SearchMemberActivity activity;

	OpenMemberListListener(SearchMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, MemberListActivity.class);
		activity.startActivity(intent);
	}
}
