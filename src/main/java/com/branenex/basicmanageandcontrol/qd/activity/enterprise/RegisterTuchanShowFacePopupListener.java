package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterTuchanShowFacePopupListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanShowFacePopupListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 人脸比对
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// Centred on rootView. The face, video and NFC items each dismiss facePopup before
		// starting their activity.
		activity.facePopup.showAtLocation(activity.rootView, Gravity.CENTER, 0, 0);
	}
}
