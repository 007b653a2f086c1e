/*
 * Switches the registration screen to its third tab by calling switchTab with zulinText and
 * zulinLayout as the pair to select.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class ThirdPickerClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	ThirdPickerClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.switchTab(activity.zulinText,
				activity.zulinLayout);
	}

}
