/*
 * Opens CancelTezhongActivity for the record in the activity's id field. Because it starts with
 * startActivityForResult, the answer reaches the activity tagged with request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class CancelSpecialListener implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	CancelSpecialListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity.context, CancelTezhongActivity.class);
		intent.putExtra("id", this.activity.id);
		this.activity.startActivityForResult(intent, 1000);
	}
}
