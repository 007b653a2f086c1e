/*
 * Shows the capture popup centred over the registration form's scroll view with no offset. The
 * scan and video listeners dismiss it again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.Gravity;
import android.view.View;

class RegisterMemberShowPopupListener implements View.OnClickListener {
	
	final RegisterMemberActivity activity;
	
	RegisterMemberShowPopupListener(RegisterMemberActivity registerMemberActivity) {
		activity = registerMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.captchaPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0,
				0);
	}
}
