/*
 * Closes the rental vehicle search page when its close button is tapped, returning to whichever
 * screen opened it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * 点击关闭按钮触发的监听
 */
class SearchRentalVehicleCloseClickListener implements View.OnClickListener {

	final SearchRentalVehicleActivity activity;

	SearchRentalVehicleCloseClickListener(SearchRentalVehicleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
