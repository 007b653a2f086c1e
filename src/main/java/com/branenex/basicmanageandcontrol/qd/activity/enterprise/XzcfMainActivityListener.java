/*
 * Closes popupWindow_two and starts the nfc MainActivity for a result with request code 20000.
 * XzcfVideoListener uses the same code for VideoActivity, so both results arrive under one code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class XzcfMainActivityListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfMainActivityListener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow_two.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 20000);
	}
}
