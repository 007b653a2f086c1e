/*
 * Back button handler that only finishes SqxfzListActivity and returns to the previous screen
 * without touching its list data.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class SqxfzBackClickListener implements View.OnClickListener {
	final SqxfzListActivity activity;

	SqxfzBackClickListener(SqxfzListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
