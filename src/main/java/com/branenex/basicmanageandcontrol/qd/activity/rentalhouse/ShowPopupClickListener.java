package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.Gravity;
import android.view.View;

class ShowPopupClickListener implements View.OnClickListener {
	ShowPopupClickListener(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	public void onClick(View v) {
		// The menu is centered over scrollContent with no x or y
		// offset.
		activity1.secondMenuDialog.showAtLocation(activity1.scrollContent, Gravity.CENTER, 0, 0);
	}

	final RegisterRentalHouseActivity activity1;
}
