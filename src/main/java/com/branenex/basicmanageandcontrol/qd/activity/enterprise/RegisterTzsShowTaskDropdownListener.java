/*
 * Forwards a click straight to the activity's showTaskDropdown; the clicked view itself is
 * ignored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTzsShowTaskDropdownListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsShowTaskDropdownListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 显示下拉框
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.showTaskDropdown();
	}
}
