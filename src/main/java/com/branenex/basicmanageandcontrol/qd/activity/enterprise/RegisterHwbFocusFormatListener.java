/*
 * When the ID card field loses focus, its text is passed to upgradeIdCard15To18. A non-null return
 * replaces the text, while null leaves the typed text unchanged. Gaining focus does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHwbFocusFormatListener implements View.OnFocusChangeListener {

	final RegisterHwbActivity hwbActivity;
	RegisterHwbFocusFormatListener(RegisterHwbActivity registerHwbActivity){
		this.hwbActivity = registerHwbActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String content = RegisterHwbActivity.upgradeIdCard15To18(
					hwbActivity.xfrCardView.getText().toString());
			if (content != null) {
				hwbActivity.xfrCardView.setText(content);
			}
		}
	}
}
