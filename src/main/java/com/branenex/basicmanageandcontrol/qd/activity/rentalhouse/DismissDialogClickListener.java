package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final RegisterRentalHouseActivity activity;

	DismissDialogClickListener(RegisterRentalHouseActivity paramRegisterRentalHouseActivity) {
		this.activity = paramRegisterRentalHouseActivity;
	}

	/**
	 * Closes picDeleteDialog and nothing else. No attachment is deleted.
	 */
	public void onClick(View paramView) {
		this.activity.picDeleteDialog.dismiss();
	}
}
