/*
 * Closes yzmPopup and starts the face alignment activity for a result under request code 666666,
 * distinct from the 777777 used on the Tuchan screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterTzsFaceClickListener implements View.OnClickListener {

	final RegisterTzsActivity activity;

	RegisterTzsFaceClickListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 人脸对比
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.yzmPopup.dismiss();
		Intent intent = new Intent(activity.context, FacealignmentActivity.class);
		activity.startActivityForResult(intent, 666666);
	}
}
