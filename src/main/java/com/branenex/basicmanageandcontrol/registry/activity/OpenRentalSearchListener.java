/*
 * Click handler that opens SearchRentalVehicleActivity from the GoodsActivity's context, without
 * finishing the current screen.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.SearchRentalVehicleActivity;

class OpenRentalSearchListener implements View.OnClickListener {
	final GoodsActivity activity;

	OpenRentalSearchListener(GoodsActivity goods) {
		this.activity = goods;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SearchRentalVehicleActivity.class);
		activity.startActivity(intent);
	}
}
