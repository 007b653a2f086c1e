/*
 * Submit button that clears openEmployeeList before submitForm, so a successful save finishes the
 * form without opening the staff list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTuchanToggleFlagOffListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanToggleFlagOffListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 提交
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.openEmployeeList = false;
		activity.submitForm();
	}
}
