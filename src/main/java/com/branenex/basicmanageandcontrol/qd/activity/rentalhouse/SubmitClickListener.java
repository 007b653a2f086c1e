/*
 * Runs the registration screen's approveHouse on each click. The listener itself adds no
 * validation and holds no state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class SubmitClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	SubmitClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.approveHouse();
	
	}

}
