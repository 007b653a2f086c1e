/*
 * Opens the AddressFinderbz screen for a result under request code 0, passing a result extra of
 * 88. The chosen address comes back to RegisterMemberActivity under that request code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class RegisterMemberAddressClickListener implements View.OnClickListener {

	final RegisterMemberActivity activity;

	RegisterMemberAddressClickListener(
			RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "88");
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 0);
	}
}
