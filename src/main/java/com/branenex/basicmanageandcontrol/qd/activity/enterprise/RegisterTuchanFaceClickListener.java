package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterTuchanFaceClickListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanFaceClickListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 人脸对比
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		activity.verifyPopup2.dismiss();
		Intent intent = new Intent(activity.context, FacealignmentActivity.class);
		// Request code 777777 marks the face comparison result in onActivityResult. The popup is
		// dismissed before leaving.
		activity.startActivityForResult(intent, 777777);
	}
}
