/*
 * Closes verifyPopup and starts the nfc MainActivity for a result with request code 190. This is
 * distinct from the 20000 the Xzcf screen uses for the same activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class YaodianMainActivityListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianMainActivityListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.verifyPopup.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 190);
	}
}
