/*
 * Closes the registration screen on click by finishing it, without setting any result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	CloseClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	
	}

}
