package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XzcfShowVerifyPopup2Listener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfShowVerifyPopup2Listener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Centred over scroll_face with Gravity.CENTER (17), the same as popupWindow.
		activity.popupWindow_two.showAtLocation(activity.scroll_face, 17, 0, 0);
	}
}
