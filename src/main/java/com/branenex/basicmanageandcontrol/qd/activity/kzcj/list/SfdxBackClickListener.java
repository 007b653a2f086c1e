/*
 * Back button handler that finishes SfdxListActivit, which returns the user to the previous
 * screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class SfdxBackClickListener implements View.OnClickListener {
	final SfdxListActivit activity;

	SfdxBackClickListener(SfdxListActivit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
