/*
 * Closes the capture popup, then starts the NFC MainActivity for a result under request code 190.
 * Dismissing first keeps the popup from staying over the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterMemberScanClickListener implements View.OnClickListener {

	final RegisterMemberActivity activity;

	RegisterMemberScanClickListener(RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.captchaPopup.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 190);
	}
}
