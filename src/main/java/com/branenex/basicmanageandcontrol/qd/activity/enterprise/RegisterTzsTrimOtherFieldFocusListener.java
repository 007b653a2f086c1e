/*
 * On losing focus, cardidFuzerenText is run through upgradeIdCard15To18 and overwritten with the
 * result; a null return keeps the typed text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTzsTrimOtherFieldFocusListener implements View.OnFocusChangeListener {

	final RegisterTzsActivity activity;

	RegisterTzsTrimOtherFieldFocusListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 处理身份证
	 *
	 * @param v
	 * @param hasFocus
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String card18 = RegisterTzsActivity.upgradeIdCard15To18(activity.cardidFuzerenText.getText().toString());

			if (card18 != null) {
				activity.cardidFuzerenText.setText(card18);
			}
		}
	}
}
