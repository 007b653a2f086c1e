/*
 * Forwards each click to the registration screen's showTaskDropDown. The listener keeps no state
 * beyond its activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	ConfirmClickListener(RegisterRentalHouseActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showTaskDropDown();
	}

}
