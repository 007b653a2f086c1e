/*
 * Opens CancelRentalHouseActivity for the house whose id the registration screen holds in houseId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

class CancelRequestClickListener implements View.OnClickListener{
	final RegisterRentalHouseActivity activity;
	CancelRequestClickListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, CancelRentalHouseActivity.class);
		intent.putExtra("id", activity.houseId);
		// Request code 1000 lets the registration screen recognise the result that the cancel
		// screen sets when the cancellation succeeds.
		activity.startActivityForResult(intent, 1000);
	
	}

}
