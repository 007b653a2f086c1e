/*
 * Click handler that dismisses yzmPopup and opens the NFC MainActivity for a result with request
 * code 190. The activity's result callback receives that code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/** 打开NFC读取界面 */
class RegisterBaoanScanListener implements View.OnClickListener {
	/** 界面 */
	final RegisterBaoanActivity activity;
	
	RegisterBaoanScanListener(RegisterBaoanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.yzmPopup.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 190);
	}
}
