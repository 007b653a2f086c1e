/*
 * Shows yzmPopup2 centred over contentScroll with no offset. The choices in that popup are handled
 * by the face, scan and video listeners, and each of them dismisses the popup first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterHotelShowDialogClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelShowDialogClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yzmPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
