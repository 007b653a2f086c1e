/*
 * Closes yzmPopup2 and opens FacealignmentActivity for a result under request code 777777, which
 * the hotel activity's result handling must match. The Hwb face listener follows the same flow
 * with 666666.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterHotelFaceClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelFaceClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yzmPopup2.dismiss();
		Intent intent = new Intent(activity.context, FacealignmentActivity.class);
		activity.startActivityForResult(intent, 777777);
	}
}
