/*
 * Shows yzmPopup centred over contentScroll with no offset. RegisterHotelNfcClickListener
 * dismisses it when that option is chosen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterHotelShowPopupClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelShowPopupClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
