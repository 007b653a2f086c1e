package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowPopupListener2 implements View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ShowPopupListener2(RegisterXiuxianfuwuActivity registerXiuxianfuwuActivity) {
		this.activity = registerXiuxianfuwuActivity;
	}

	public void onClick(View v) {
		// Gravity 17 is CENTER, so the popup sits centered over contentView with no offset.
		this.activity.verifyPopup.showAtLocation(this.activity.contentView, 17, 0, 0);
	}
}
