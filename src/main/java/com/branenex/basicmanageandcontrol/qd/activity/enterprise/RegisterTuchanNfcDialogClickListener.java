/*
 * Closes verifyPopup2 and starts the NFC reader activity for a result under request code 20000,
 * the same code the video item in this popup uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterTuchanNfcDialogClickListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanNfcDialogClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * NFC读卡
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.verifyPopup2.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 20000);
	}
}
