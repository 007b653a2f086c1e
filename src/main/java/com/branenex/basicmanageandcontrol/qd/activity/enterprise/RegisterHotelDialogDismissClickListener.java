/*
 * Closes the delete-image popup and does nothing else, as the cancel path beside
 * RegisterHotelDialogItemClickListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHotelDialogDismissClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelDialogDismissClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deletePopup.dismiss();
	}
}
