/*
 * Forwards a click to photoView1 by calling performClick, so photoView1's own click handling runs
 * as though it had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ForwardClickListener implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	ForwardClickListener(RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.photoView1.performClick();
	}
}
