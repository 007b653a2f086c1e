/*
 * Message handler tied to RegisterCarRentalPersonnelActivity. handleMessage calls the base method
 * and then returns for every what value, because the switch has only a default case.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.os.Handler;
import android.os.Message;

class RegisterCarRentalPersonnelHandler extends Handler {
    final RegisterCarRentalPersonnelActivity activity;
	RegisterCarRentalPersonnelHandler(RegisterCarRentalPersonnelActivity activity) {
        this.activity = activity;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			return;
		}
	}

}
