/*
 * Finishes the RegisterRentalVehicleActivity it holds when the view is clicked, which returns the
 * user to the previous screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class RentalVehicleCloseClickListener implements View.OnClickListener {
	final RegisterRentalVehicleActivity rentalActivity;

	RentalVehicleCloseClickListener(RegisterRentalVehicleActivity activity) {
		this.rentalActivity = activity;
	}

	@Override
	public void onClick(View v) {
		rentalActivity.finish();
	}
}
