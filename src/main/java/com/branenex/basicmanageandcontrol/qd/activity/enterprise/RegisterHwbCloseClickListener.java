/*
 * Finishes RegisterHwbActivity on click without setting a result first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbCloseClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbCloseClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {
		hwbActivity.finish();
	}
}
