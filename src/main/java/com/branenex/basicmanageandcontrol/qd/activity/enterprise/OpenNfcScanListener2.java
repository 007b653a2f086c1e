/*
 * Dismisses verifyDialog1 and then starts the NFC MainActivity with request code 190. The result
 * arrives in onActivityResult, apart from the face (666666) and video (100000) choices.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class OpenNfcScanListener2 implements View.OnClickListener {
	final RegisterShipinActivity activity;

	OpenNfcScanListener2(RegisterShipinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.verifyDialog1.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 190);
	}
}
