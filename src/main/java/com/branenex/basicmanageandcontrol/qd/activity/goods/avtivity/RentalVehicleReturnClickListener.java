/*
 * On click, opens either the cancel screen or the rental list depending on the activity's flag,
 * then finishes this screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.RentalVehicleListActivity;

class RentalVehicleReturnClickListener implements View.OnClickListener {
	final RegisterRentalVehicleActivity rentalActivity;

	RentalVehicleReturnClickListener(RegisterRentalVehicleActivity activity) {
		this.rentalActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// A null flag or any value other than "dj" picks the cancel screen, so flag "xq" goes to
		// cancel and only "dj" opens the list.
		if (rentalActivity.flag == null || !rentalActivity.flag.equals("dj")) {
			intent.setClass(rentalActivity.context, CancelRentalVehicleActivity.class);
			// Only the cancel screen gets the record id. Both targets get a new com.loopj.android.http.RequestParams under
			// "param".
			intent.putExtra("id", rentalActivity.id);
			intent.putExtra("param", new com.loopj.android.http.RequestParams());
		} else {
			intent.setClass(rentalActivity.context, RentalVehicleListActivity.class);
			intent.putExtra("param", new com.loopj.android.http.RequestParams());
		}
		rentalActivity.startActivity(intent);
		// finish runs after startActivity, so the new screen is launched and this one is removed
		// from the back stack.
		rentalActivity.finish();
	}
}
