/*
 * Delegates the click to showTaskDropdown on RegisterYaodianActivity, ignoring which view was
 * clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianTaskDropdownListener implements View.OnClickListener {
	final RegisterYaodianActivity activity;

	YaodianTaskDropdownListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTaskDropdown();
	}
}
