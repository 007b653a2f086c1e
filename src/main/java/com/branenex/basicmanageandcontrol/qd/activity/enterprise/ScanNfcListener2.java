/*
 * Click handler that dismisses identifyPopup and opens the NFC MainActivity for a result. It uses
 * request code 190, the same code as RegisterBaoanScanListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/** 打开NFC读取界面 */
class ScanNfcListener2 implements View.OnClickListener {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	ScanNfcListener2(RegisterguanzhidaojuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.identifyPopup.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		activity.startActivityForResult(intent, 190);
	}
}
