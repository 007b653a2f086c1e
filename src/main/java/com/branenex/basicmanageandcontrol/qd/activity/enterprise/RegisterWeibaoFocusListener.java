/*
 * Focus handler that, when cardXfrText loses focus, replaces its text with the 18-digit form
 * returned by upgradeIdCard15To18.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterWeibaoFocusListener implements View.OnFocusChangeListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoFocusListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (!hasFocus) {
			// 失去焦点时验证15位为18位
			String cardNumber = activity.cardXfrText.getText().toString();
			String card18bit = RegisterWeibaoActivity.upgradeIdCard15To18(cardNumber);
			// A null return leaves the field exactly as typed; gaining focus never changes it.
			if (card18bit != null) {
				activity.cardXfrText.setText(card18bit);
			}
		}
	}
}
