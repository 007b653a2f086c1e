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
		// Centred on contentScroll. The face, video and NFC items each dismiss verifyPopup2 before
		// starting their activity.
		activity.verifyPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
