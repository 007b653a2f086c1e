package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Makes this view a second tap target for image1.
 */
class TuchanTriggerClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanTriggerClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Forward the click to the first image view.
		activity.image1.performClick();
	}
}
