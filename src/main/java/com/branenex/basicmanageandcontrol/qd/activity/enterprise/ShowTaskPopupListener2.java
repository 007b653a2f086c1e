/*
 * Forwards every click to showTaskPopup on the RegisterXzcfActivity it was built with, ignoring
 * the clicked view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ShowTaskPopupListener2 implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ShowTaskPopupListener2(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.showTaskPopup();
	}
}
