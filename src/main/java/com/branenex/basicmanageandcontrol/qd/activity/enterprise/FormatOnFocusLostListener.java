/*
 * When card_xfren loses focus, replaces its text with the value upgradeIdCard15To18 returns for
 * it. If that call returns null, the field is left as it was.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FormatOnFocusLostListener implements View.OnFocusChangeListener {
	final RegisterXzcfActivity activity;

	FormatOnFocusLostListener(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String newStr = RegisterXzcfActivity.upgradeIdCard15To18(this.activity.card_xfren.getText().toString());
			if (newStr != null) {
				this.activity.card_xfren.setText(newStr);
			}
		}
	}
}
