/*
 * Closes the verification popup and starts the NFC MainActivity for a result; request code 190
 * lets the activity recognise that result when it comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class NfcScanClickListener4 implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	NfcScanClickListener4(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
        activity.verifyCodePopup.dismiss();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivityForResult(intent, 190);
	}
}
