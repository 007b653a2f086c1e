/*
 * Switches the registration screen to its first tab by calling switchTab with fangwuText and
 * fangwuLayout as the pair to select.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class FirstPickerClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	FirstPickerClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.switchTab(activity.fangwuText,
				activity.fangwuLayout);
	}

}
