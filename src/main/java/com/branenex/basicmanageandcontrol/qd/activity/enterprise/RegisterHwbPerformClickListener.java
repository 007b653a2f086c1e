/*
 * Forwards the click to image1 through performClick. Tapping this view therefore runs image1's own
 * listener, along with its click sound and accessibility event.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbPerformClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbPerformClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {
		hwbActivity.image1.performClick();
	}
}
