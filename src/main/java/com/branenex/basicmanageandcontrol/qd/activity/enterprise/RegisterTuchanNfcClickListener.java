/*
 * Closes verifyPopup and starts the NFC reader activity for a result under request code 190, which
 * differs from the 20000 used by the NFC item in verifyPopup2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterTuchanNfcClickListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanNfcClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * NFC读卡
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.verifyPopup.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 190);
	}
}
