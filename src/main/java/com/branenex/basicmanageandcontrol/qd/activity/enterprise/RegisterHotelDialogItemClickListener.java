/*
 * Confirms the deletion of one image. It closes the delete popup first, then asks the activity to
 * delete the image whose pkid was captured when this listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHotelDialogItemClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	/**
	 * Fixed at construction, so every click on this listener deletes this one id.
	 */
	private final String pkid;
	RegisterHotelDialogItemClickListener(RegisterHotelActivity activity,String pkid){
		this.activity = activity;
		this.pkid = pkid;
	}

	@Override
	public void onClick(View v) {
		activity.deletePopup.dismiss();
		activity.deleteImage(pkid);
	}
}
