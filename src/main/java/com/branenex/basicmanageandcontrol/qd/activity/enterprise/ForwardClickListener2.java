/*
 * Forwards the click to image1 through performClick, so this view runs whatever click handling
 * image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ForwardClickListener2 implements View.OnClickListener {
	final RegisterXzcfActivity activity;

	ForwardClickListener2(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onClick(View v) {
		this.activity.image1.performClick();
	}
}
