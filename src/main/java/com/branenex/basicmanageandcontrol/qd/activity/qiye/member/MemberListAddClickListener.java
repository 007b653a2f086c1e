/*
 * Opens RegisterMemberActivity in add mode (flag tj) with the list screen's unit code and type. It
 * first sets the static refreshFlag to 1, whereas a search resets it to 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

class MemberListAddClickListener implements View.OnClickListener {

	final MemberListActivity activity;

	MemberListAddClickListener(MemberListActivity memberListActivity) {
		activity = memberListActivity;
	}

	@Override
	public void onClick(View v) {
		MemberListActivity.refreshFlag = 1;
		Intent intent = new Intent();
		intent.setClass(activity.context, RegisterMemberActivity.class);
		intent.putExtra("flag", "tj");
		intent.putExtra("dwbm", activity.unitCode);
		intent.putExtra("dwlx", activity.dwlx);
		activity.startActivity(intent);
	}
}
