/*
 * Opens RegisterMemberActivity with flag "dj". SubmitRegisterListener acts on flag "bg" only, so a
 * submit from this entry sends no record id and leaves MemberListActivity.refreshFlag alone.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener {

	final SearchMemberActivity activity;

	OpenRegisterListener(SearchMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent registerMemberIntent = new Intent();
		registerMemberIntent.putExtra("flag", "dj");
		registerMemberIntent.setClass(activity.context, RegisterMemberActivity.class);
		activity.startActivity(registerMemberIntent);
	}
}
