/*
 * Opens the delete dialog for the first stored image id. The length check ignores the click when
 * oldFileIds is empty, because index 0 would otherwise throw.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHotelFirstPhotoClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelFirstPhotoClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.oldFileIds.length>0)
			activity.showDeleteImageDialog(activity.oldFileIds[0]);
	}
}
