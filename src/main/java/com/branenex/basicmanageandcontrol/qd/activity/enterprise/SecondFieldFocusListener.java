package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SecondFieldFocusListener implements android.view.View.OnFocusChangeListener {
	final RegisterXiuxianfuwuActivity activity;

	SecondFieldFocusListener(RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Mirrors IdCardFieldFocusListener for jyrCardView. A null conversion result leaves the
		// text as typed.
		if (hasFocus) return;
		// on focus loss, replace the entered number with its converted form, if any
		String converted = RegisterXiuxianfuwuActivity.upgradeIdCard15To18(this.activity.jyrCardView.getText().toString());
		if (converted != null) this.activity.jyrCardView.setText(converted);
	}
}
