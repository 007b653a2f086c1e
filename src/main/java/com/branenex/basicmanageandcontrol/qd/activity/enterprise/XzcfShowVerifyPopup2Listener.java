package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XzcfShowVerifyPopup2Listener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfShowVerifyPopup2Listener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Centred over contentScroll with Gravity.CENTER (17), the same as verifyPopup.
		activity.popupWindow_two.showAtLocation(activity.scroll_face, 17, 0, 0);
	}
}
