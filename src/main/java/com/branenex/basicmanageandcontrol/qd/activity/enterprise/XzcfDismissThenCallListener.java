/*
 * On click it closes deletePopup first, then passes the key given at construction to
 * deleteAttachment on RegisterXzcfActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XzcfDismissThenCallListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;
	private final String key;

	XzcfDismissThenCallListener(RegisterXzcfActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		activity.deletePopup.dismiss();
		activity.deleteAttachment(key);
	}
}
