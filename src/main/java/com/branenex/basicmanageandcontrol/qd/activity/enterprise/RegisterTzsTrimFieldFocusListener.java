/*
 * When xfrCardText loses focus, its text goes through upgradeIdCard15To18 and is replaced only if
 * a non-null result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTzsTrimFieldFocusListener implements View.OnFocusChangeListener {

	final RegisterTzsActivity activity;

	RegisterTzsTrimFieldFocusListener(RegisterTzsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 身份证焦点监听
	 *
	 * @param v
	 * @param hasFocus
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus does nothing; the check runs only as the field is left.
		if (!hasFocus) {
			String card18 = RegisterTzsActivity.upgradeIdCard15To18(activity.xfrCardText.getText().toString());

			// A null result leaves the input exactly as typed.
			if (card18 != null) {
				activity.xfrCardText.setText(card18);
			}
		}
	}
}
