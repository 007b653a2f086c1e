/*
 * Opens the vehicle registration page from the rental vehicle search page, with flag set to dj.
 * The search page is not finished, so going back returns to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

/**
 * 点击搜索页面【登记】按钮触发的监听
 */
class RegisterRentalVehicleClickListener implements View.OnClickListener {

	final SearchRentalVehicleActivity activity;

	RegisterRentalVehicleClickListener(SearchRentalVehicleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("flag", "dj");
		intent.setClass(activity.context, RegisterRentalVehicleActivity.class);
		activity.startActivity(intent);
	}
}
