/*
 * Opens CancelMemberActivity for the current member's relation id and unit type under request code
 * 10000. That screen sets RESULT_OK before finishing when the cancel succeeds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

class RegisterMemberCancelClickListener implements View.OnClickListener {
	final RegisterMemberActivity activity;

	RegisterMemberCancelClickListener(
			RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, CancelMemberActivity.class);
		intent.putExtra("id", activity.relationId);
		intent.putExtra("dwlx", activity.unitType);
		activity.startActivityForResult(intent, 10000);
	}
}
