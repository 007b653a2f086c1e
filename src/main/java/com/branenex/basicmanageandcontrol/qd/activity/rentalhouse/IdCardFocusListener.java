/*
 * When cardidOwnerText loses focus, its text is passed to upgradeIdCard15To18. A non-null result
 * replaces the text, and a null result leaves the entry as typed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;

class IdCardFocusListener implements View.OnFocusChangeListener{
	final RegisterRentalHouseActivity activity;
	IdCardFocusListener(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String idCard18 = RegisterRentalHouseActivity
					.upgradeIdCard15To18(activity.cardidOwnerText
							.getText().toString());
			if (idCard18 != null) {
				activity.cardidOwnerText.setText(idCard18);
			}
		}
	}

}
