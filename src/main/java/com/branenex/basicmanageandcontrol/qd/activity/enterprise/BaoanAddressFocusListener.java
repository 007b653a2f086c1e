/*
 * When the card_xfr field of RegisterBaoanActivity loses focus, its text goes through
 * RegisterBaoanActivity.upgradeIdCard15To18. A non-null result replaces the text, and null leaves
 * it as typed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class BaoanAddressFocusListener implements View.OnFocusChangeListener {
	final RegisterBaoanActivity activity;

	BaoanAddressFocusListener(RegisterBaoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus == false) {
			String xfrIdcard = activity.card_xfr.getText().toString();
			String result = RegisterBaoanActivity.upgradeIdCard15To18(xfrIdcard);
			if (result != null) {
				activity.card_xfr.setText(result);
			}
		}
	}
}
