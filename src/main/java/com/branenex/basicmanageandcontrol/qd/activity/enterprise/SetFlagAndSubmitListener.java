/*
 * Sets openEmployeeList before calling submit(). If SubmitResponseHandler3 handles the result, a
 * successful response then opens the employee list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SetFlagAndSubmitListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	SetFlagAndSubmitListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.openEmployeeList = true;
		this.activity.submit();
	}
}
