package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterTuchanShowPopupListener implements View.OnClickListener {

	final RegisterTuchanActivity activity;

	RegisterTuchanShowPopupListener(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	/**
	 * 显示选择弹窗
	 *
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// Centred on contentScroll with no offset. The NFC item dismisses it before starting its
		// activity.
		activity.verifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
