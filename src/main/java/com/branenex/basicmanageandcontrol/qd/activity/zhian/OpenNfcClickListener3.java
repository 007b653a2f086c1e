/*
 * Closes the yzm popup on DetaileWbActivity, then launches the nfc MainActivity for a result. The
 * activity receives that result under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class OpenNfcClickListener3 implements View.OnClickListener {
	final DetaileWbActivity wbActivity;

	OpenNfcClickListener3(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	@Override
	public void onClick(View v) {
		wbActivity.yzmPopup.dismiss();
		Intent intent = new Intent(wbActivity.context, MainActivity.class);
		wbActivity.startActivityForResult(intent, 190);
	}
}
