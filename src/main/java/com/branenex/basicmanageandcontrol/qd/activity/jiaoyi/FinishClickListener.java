/*
 * Closes RegisterGuanzhidaojujyActivity when its view is clicked, with no save or confirmation
 * step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	FinishClickListener(final RegisterGuanzhidaojujyActivity activity) {
		this.activity = activity;
	}

	final RegisterGuanzhidaojujyActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
