/*
 * When firefighterCardText loses focus, its text goes through
 * RegisterYaodianActivity.upgradeIdCard15To18. A non-null result replaces the text, and null
 * leaves it unchanged. Gaining focus does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YaodianFocusTrimListener implements View.OnFocusChangeListener {
	final RegisterYaodianActivity activity;

	YaodianFocusTrimListener(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus == false) {
			String cardNo = activity.firefighterCardText.getText().toString();
			String result = RegisterYaodianActivity.upgradeIdCard15To18(cardNo);
			if (result != null) {
				activity.firefighterCardText.setText(result);
			}
		}
	}
}
