/*
 * Closes the registration activity on click, with no save or confirmation step first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishActivityListener2 implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	FinishActivityListener2(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
