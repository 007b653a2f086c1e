/*
 * Closes the rental house cancel screen when its back button is tapped, by finishing the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class CancelBackClickListener implements View.OnClickListener {
	CancelBackClickListener(CancelRentalHouseActivity activity) {
		activity1 = activity;
	}

	public void onClick(View v) {
		activity1.finish();
	}
	
	final CancelRentalHouseActivity activity1;
}
