/*
 * On each click, shows captchaDialog via showAtLocation, anchored on the activity's scrollContent,
 * with Gravity.CENTER and zero x and y offsets.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener2 implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	ShowPopupClickListener2(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.captchaDialog.showAtLocation(activity.scrollContent,
				Gravity.CENTER, 0, 0);
	}
	

}
