/*
 * Submit button that sets openEmployeeList before submitForm, so a successful save opens the staff
 * list for relationId before finishing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTuchanToggleFlagOnListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanToggleFlagOnListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 提交
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.openEmployeeList = true;
		activity.submitForm();
	}
}
