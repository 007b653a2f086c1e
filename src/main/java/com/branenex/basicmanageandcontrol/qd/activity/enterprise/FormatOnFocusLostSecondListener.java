package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FormatOnFocusLostSecondListener implements View.OnFocusChangeListener {
	final RegisterXzcfActivity activity;

	FormatOnFocusLostSecondListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		// This runs only on focus loss and reads card_xfren whichever view it is attached to.
		if (!hasFocus) {
			String newStr = RegisterXzcfActivity.upgradeIdCard15To18(this.activity.card_xfren.getText().toString());
			// A null result keeps the entered number unchanged.
			if (newStr != null) {
				this.activity.card_xfren.setText(newStr);
			}
		}
	}
}
