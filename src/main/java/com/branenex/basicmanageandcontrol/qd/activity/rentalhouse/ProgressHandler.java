/*
 * Runs on the Looper of the thread that created it and toggles dailiLayout from messages: what 110
 * shows it, 111 hides it, and any other value is ignored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler{
	final RegisterRentalHouseActivity activity;
	ProgressHandler(RegisterRentalHouseActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 110:
			activity.dailiLayout.setVisibility(View.VISIBLE);
			break;
		case 111:
			activity.dailiLayout.setVisibility(View.GONE);
			break;
		}
	};
}
