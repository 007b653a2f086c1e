/*
 * Shows verifyPopupAlt centered over contentView with no offset. The NFC, face and video listeners
 * of this activity each dismiss this same popup before starting their screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowDialogListener implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ShowDialogListener(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		this.activity.verifyPopupAlt.showAtLocation(this.activity.contentView, Gravity.CENTER, 0, 0);
	}
}
