package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Delegates to showTaskDropdown on the activity; holds no state of its own.
 */
class TuchanRefreshClickListener implements View.OnClickListener {
	
	final RegisterTuchanActivity activity;

	TuchanRefreshClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTaskDropdown();
	}
}
