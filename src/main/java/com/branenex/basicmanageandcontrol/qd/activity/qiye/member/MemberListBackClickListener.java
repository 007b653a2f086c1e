/*
 * Closes the member list screen when its back control is clicked, without touching the loaded
 * rows.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class MemberListBackClickListener implements View.OnClickListener {

	final MemberListActivity activity;

	MemberListBackClickListener(MemberListActivity memberListActivity) {
		activity = memberListActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
