/*
 * Shows verifyPopup, which is a different popup from the verifyPopupAlt shown by
 * ShowDialogListener. None of the shown listeners dismiss verifyPopup; those that dismiss one all
 * act on verifyPopupAlt.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class ShowPopupListener2 implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ShowPopupListener2(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		// The popup sits centered over contentView with no offset.
		this.activity.verifyPopup.showAtLocation(this.activity.contentView, Gravity.CENTER, 0, 0);
	}
}
