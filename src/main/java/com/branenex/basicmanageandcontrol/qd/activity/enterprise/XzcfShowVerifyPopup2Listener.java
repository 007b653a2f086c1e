/*
 * Shows popupWindow_two on click. The other listeners in this package dismiss it before launching
 * FacealignmentActivity, MainActivity or VideoActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class XzcfShowVerifyPopup2Listener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfShowVerifyPopup2Listener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Centred over scroll_face, the same as popupWindow.
		activity.popupWindow_two.showAtLocation(activity.scroll_face, Gravity.CENTER, 0, 0);
	}
}
