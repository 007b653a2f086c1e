/*
 * Opens RegisterXzcfActivity's popupWindow on click, anchored to scroll_face. showAtLocation needs
 * scroll_face to be attached to a window, so this only works once the layout is shown.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class XzcfShowVerifyPopupListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	XzcfShowVerifyPopupListener(RegisterXzcfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is centred over scroll_face with no offset.
		activity.popupWindow.showAtLocation(activity.scroll_face, Gravity.CENTER, 0, 0);
	}
}
