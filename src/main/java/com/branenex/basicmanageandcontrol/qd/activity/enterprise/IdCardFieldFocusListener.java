package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class IdCardFieldFocusListener implements android.view.View.OnFocusChangeListener {
	final RegisterXiuxianfuwuActivity activity;

	IdCardFieldFocusListener(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Focus gain is ignored. SecondFieldFocusListener does the same conversion for
		// jyrCardView, so keep both in step.
		if (hasFocus) return;
		// on focus loss, replace the entered number with its converted form, if any
		String converted = RegisterXiuxianfuwuActivity.upgradeIdCard15To18(this.activity.xfrCardView.getText().toString());
		if (converted != null) this.activity.xfrCardView.setText(converted);
	}
}
