/*
 * Dismisses verifyPopupAlt and starts the NFC MainActivity for a result under request code 20000.
 * VideoOrPluginListener uses the same code, so both results arrive under one code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainListener implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	NfcMainListener(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		this.activity.verifyPopupAlt.dismiss();
		Intent intent = new Intent(this.activity.context, MainActivity.class);
		this.activity.startActivityForResult(intent, 20000);
	}
}
