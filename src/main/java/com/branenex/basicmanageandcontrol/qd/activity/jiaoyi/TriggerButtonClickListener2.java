/*
 * Forwards the click to newPic1 via performClick, so whatever listener newPic1 has runs as if it
 * were tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class TriggerButtonClickListener2 implements View.OnClickListener {
	TriggerButtonClickListener2(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.newPic1.performClick();
	}
	final RegisterYinshuajyActivity activity;
}
