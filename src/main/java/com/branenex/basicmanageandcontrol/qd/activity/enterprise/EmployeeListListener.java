/*
 * Opens the employee list screen for the current record, passing the activity's id under the
 * "dwbm" key. It uses plain startActivity, so no result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class EmployeeListListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	EmployeeListListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity.context, YuangongListActivity.class);
		intent.putExtra("dwbm", this.activity.id);
		this.activity.startActivity(intent);
	}
}
