/*
 * On click, asks the register-rental-house activity to show its delete dialog for the first
 * element of picIds; an empty array makes the click do nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class SelectFirstOptionClickListener implements View.OnClickListener {

	SelectFirstOptionClickListener(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	@Override
    public void onClick(View v) {//点击一张照片，删除
		if (activity1.picIds.length > 0) {
			activity1.showDeletePicDialog(activity1.picIds[0]);
		}
	}
	
	final RegisterRentalHouseActivity activity1;
}
