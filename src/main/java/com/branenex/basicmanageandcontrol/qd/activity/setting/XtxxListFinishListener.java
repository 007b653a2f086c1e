/*
 * Click handler that closes the XtxxlistActivity it was built with, whatever view was clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class XtxxListFinishListener implements View.OnClickListener {
	final XtxxlistActivity activity;
	XtxxListFinishListener(XtxxlistActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
