/*
 * Click handler that closes the XtbzActivity it was built with, whatever view was clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class XtbzFinishListener implements View.OnClickListener {
	final XtbzActivity activity;
	XtbzFinishListener(XtbzActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
