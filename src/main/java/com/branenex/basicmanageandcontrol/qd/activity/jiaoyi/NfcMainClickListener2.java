/*
 * Closes the verify popup and opens the NFC MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcMainClickListener2 implements View.OnClickListener {
	NfcMainClickListener2(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.verifyPopup.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		// Request code 190 identifies this launch when its result comes back to the activity's
		// onActivityResult.
		activity.startActivityForResult(intent, 190);
	}
	final RegisterYinshuajyActivity activity;
}
