/*
 * Closes yzmPopup2 and opens the nfc MainActivity for a result under request code 20000.
 * RegisterHotelVideoClickListener uses the same code for VideoActivity, so results from both
 * screens arrive under 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterHotelScanClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelScanClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yzmPopup2.dismiss();
		Intent intent=new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 20000);
	}
}
