/*
 * Forwards the click to the activity's image1 with performClick, so this view runs whatever
 * listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class PigeonTriggerClickListener implements View.OnClickListener {
	final RegisterPigeonActivity pigeonActivity;

	PigeonTriggerClickListener(RegisterPigeonActivity activity) {
		this.pigeonActivity = activity;
	}

	@Override
	public void onClick(View v) {
		pigeonActivity.image1.performClick();
	}
}
