/*
 * Calls showTaskPopup on the activity when clicked and changes no state itself.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbRefreshClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbRefreshClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {

		hwbActivity.showTaskPopup();
	}
}
