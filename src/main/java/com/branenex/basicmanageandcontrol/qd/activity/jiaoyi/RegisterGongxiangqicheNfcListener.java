/*
 * Starts the NFC reading screen from the RegisterGongxiangqicheActivity popup and expects a result
 * back under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class RegisterGongxiangqicheNfcListener implements OnClickListener {

	final RegisterGongxiangqicheActivity activity;

	RegisterGongxiangqicheNfcListener(RegisterGongxiangqicheActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed before the new screen starts, so it is not left showing when the
		// user returns.
		activity.popupWindow.dismiss();
		Intent intent = new Intent(activity.context, MainActivity.class);
		// The activity's result handling must match request code 190 to receive this screen's
		// result.
		activity.startActivityForResult(intent, 190);
	}
}
