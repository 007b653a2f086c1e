/*
 * Opens the rental vehicle list page from the search page with no extras. The search page is not
 * finished, so going back returns to it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.RentalVehicleListActivity;

/**
 * 点击搜索页面列表按钮触发的监听
 */
class RentalVehicleListClickListener implements View.OnClickListener {

	final SearchRentalVehicleActivity activity;

	RentalVehicleListClickListener(SearchRentalVehicleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.setClass(activity.context, RentalVehicleListActivity.class);
		activity.startActivity(intent);
	}
}
