/*
 * Switches the registration screen to its second tab by calling switchTab with fangzhuText and
 * fangzhuLayout as the pair to select.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class SecondPickerClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	SecondPickerClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.switchTab(activity.fangzhuText,
				activity.fangzhuLayout);
	}

}
