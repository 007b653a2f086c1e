/*
 * Click handler that closes the LogEntryActivity it was built with, whatever view was clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class LogEntryFinishListener implements View.OnClickListener {

	final LogEntryActivity activity;

	LogEntryFinishListener(LogEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
