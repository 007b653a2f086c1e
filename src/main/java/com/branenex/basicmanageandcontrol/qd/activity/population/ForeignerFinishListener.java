package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

/**
 * Closes the registration screen; this listener posts nothing itself.
 */
class ForeignerFinishListener implements View.OnClickListener {

	final RegisterForeignerActivity activity;

	ForeignerFinishListener(RegisterForeignerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
