/*
 * Focus listener for the ID card field on the registration screen. On blur, it passes the field's
 * text through the static upgradeIdCard15To18 helper.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

/** 身份证输入框焦点事件  */
class IdNumberFocusListener implements View.OnFocusChangeListener {
	final RegisterActivity activity;

	IdNumberFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	/* 失去焦点时转换输入的号码，转换结果非空则回填 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus == false) {
			// The text is read at blur time, so the helper sees the finished input rather than
			// each keystroke.
			String idNumber = activity.cardIdView.getText().toString();
			String id18 = RegisterActivity.upgradeIdCard15To18(idNumber);
			if (id18 != null)
				activity.cardIdView.setText(id18);
		}
	}

}
