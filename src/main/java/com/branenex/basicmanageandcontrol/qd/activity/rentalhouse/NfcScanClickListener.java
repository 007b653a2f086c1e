/*
 * Handles the NFC option of the register-rental-house menu: dismisses secondMenuDialog and starts
 * the nfc MainActivity for a result with request code 20000, the same code
 * VideoCaptureClickListener uses.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener implements View.OnClickListener {

	NfcScanClickListener(RegisterRentalHouseActivity activity) {
		activity1 = activity;
	}

	public void onClick(View v) {
		activity1.secondMenuDialog.dismiss();
		Intent intent = new Intent(activity1.context,
				MainActivity.class);
		activity1.startActivityForResult(intent, 20000);
	}
	
	final RegisterRentalHouseActivity activity1;
}
