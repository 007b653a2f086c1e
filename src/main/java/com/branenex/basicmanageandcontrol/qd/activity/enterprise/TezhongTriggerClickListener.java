package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/** Forwards the click to the first image view. */
class TezhongTriggerClickListener implements View.OnClickListener {
	
	final RegisterTezhongActivity activity;

	TezhongTriggerClickListener(RegisterTezhongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// performClick runs imageView1's current listener, so behaviour follows that view.
		activity.imageView1.performClick();
	}
}
