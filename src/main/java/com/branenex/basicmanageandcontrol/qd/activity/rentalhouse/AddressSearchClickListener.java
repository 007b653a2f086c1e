/*
 * Opens the AddressFinderbz picker with startActivityForResult and request code 0, choosing its
 * Bundle by screen state. When an address is already shown, the current street, number, building,
 * unit, room, station and codes go along with "isxq" "Y". Otherwise only a result code and "isxq"
 * "N" are passed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class AddressSearchClickListener implements View.OnClickListener {
	final RegisterRentalHouseActivity activity;

	AddressSearchClickListener( final RegisterRentalHouseActivity activity )
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (!activity.addressText.getText().equals("")) {
			intent.setClass(activity, AddressFinderbz.class);
			Bundle bundle = new Bundle();
			bundle.putString("result", "88");
			bundle.putString("jlxmc", activity.jlxmc);
			bundle.putString("mphmc", activity.mphName);
			bundle.putString("lphmc", activity.lphName);
			bundle.putString("dyhmc", activity.dyhName);
			bundle.putString("fjhmc", activity.roomNo);
			bundle.putString("sspcs", activity.sspcs);
			bundle.putString("jlxdm", activity.jlxdm);
			bundle.putString("mphdm", activity.mphCode);
			bundle.putString("isxq", "Y");
			intent.putExtras(bundle);
		} else if (MyApp.getPreference("yhlx") != null && MyApp.getPreference("yhlx").equals("01")) {
			intent.setClass(activity, AddressFinderbz.class);
			Bundle bundle = new Bundle();
			bundle.putString("result", "66");
			bundle.putString("isxq", "N");
			intent.putExtras(bundle);
		} else {
			intent.setClass(activity, AddressFinderbz.class);
			Bundle bundle = new Bundle();
			bundle.putString("result", "88");
			bundle.putString("isxq", "N");
			intent.putExtras(bundle);
		}
		// Request code 0 is the same for all three branches, so a result cannot be told apart by
		// request code alone.
		activity.startActivityForResult(intent, 0);
	}
}
