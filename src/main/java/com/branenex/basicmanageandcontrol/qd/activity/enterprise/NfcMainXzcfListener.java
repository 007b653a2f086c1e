/*
 * Dismisses popupWindow and starts the NFC MainActivity for a result under request code 190. This
 * code differs from the face code (666666) and video code (100000) used for the same activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainXzcfListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	NfcMainXzcfListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.popupWindow.dismiss();
		Intent intent = new Intent(this.activity.context,
				MainActivity.class);
		this.activity.startActivityForResult(intent, 190);
	}
}
