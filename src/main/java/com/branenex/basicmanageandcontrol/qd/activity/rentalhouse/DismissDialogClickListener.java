/*
 * Closes the activity's picDeleteDialog without deleting anything. It is the cancel counterpart of
 * ApplyStringClickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final RegisterRentalHouseActivity activity;

	DismissDialogClickListener(RegisterRentalHouseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.picDeleteDialog.dismiss();
	}
}
