/*
 * Dismisses verifyPopup and opens FacealignmentActivity for a result under request code 666666.
 * This is the Hwb counterpart of the hotel face listener, which uses 777777, so each activity's
 * result handling must match its own code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

class RegisterHwbFaceClickListener implements View.OnClickListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbFaceClickListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onClick(View v) {
		hwbActivity.verifyPopup.dismiss();
		Intent intent = new Intent(hwbActivity.context, FacealignmentActivity.class);
		hwbActivity.startActivityForResult(intent, 666666);
	}
}
