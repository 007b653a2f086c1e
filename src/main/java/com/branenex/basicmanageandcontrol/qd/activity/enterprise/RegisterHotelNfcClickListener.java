/*
 * Closes yzmPopup and opens the nfc package's MainActivity for a result under request code 190.
 * RegisterHotelScanClickListener opens the same activity under 20000, so the request code is what
 * tells the two results apart.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterHotelNfcClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelNfcClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.yzmPopup.dismiss();

		Intent intent=new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 190);
	}
}
