/*
 * Forwards the click to activity.image1 through performClick, so this button runs whatever click
 * handler image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class DiandangjyTriggerButtonListener implements android.view.View.OnClickListener {
	final RegisterDiandangjyActivity activity;
	
	DiandangjyTriggerButtonListener(RegisterDiandangjyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.image1.performClick();
	}
	
}
