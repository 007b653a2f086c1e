package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbPerformClickListener implements View.OnClickListener {

	final RegisterHwbActivity registerhwbfragment;
	RegisterHwbPerformClickListener(RegisterHwbActivity yuanGongFragment){
		this.registerhwbfragment = yuanGongFragment;
	}

	@Override
	public void onClick(View v) {
		// Delegates to image1's own click listener, so both views share one action.
		registerhwbfragment.image1.performClick();
	}
}
