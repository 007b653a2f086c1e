/*
 * Closes the member registration screen on click; nothing here submits or saves the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class RegisterMemberBackListener implements View.OnClickListener {
	final RegisterMemberActivity activity;

	RegisterMemberBackListener(RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
