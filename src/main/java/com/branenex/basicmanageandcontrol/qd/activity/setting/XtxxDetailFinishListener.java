/*
 * Click handler that closes the XtxxDetail activity it was built with, whatever view was clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class XtxxDetailFinishListener implements View.OnClickListener {
	final XtxxDetail activity;
	XtxxDetailFinishListener(XtxxDetail activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
