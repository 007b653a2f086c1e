/*
 * Clears openEmployeeList and then calls submit(), so the flag is already false while submit runs.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ClearFlagAndSubmitListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ClearFlagAndSubmitListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		// SubmitResponseHandler3 reads this flag after a successful response to decide whether to
		// open the employee list.
		this.activity.openEmployeeList = false;
		this.activity.submit();
	}
}
