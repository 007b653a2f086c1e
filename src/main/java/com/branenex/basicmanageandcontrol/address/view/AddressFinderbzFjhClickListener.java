/*
 * Click handler that asks an AddressFinderbz screen to open its picker with the key "fjh".
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class AddressFinderbzFjhClickListener implements View.OnClickListener {

	final AddressFinderbz finder;

	AddressFinderbzFjhClickListener(AddressFinderbz finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		finder.openPicker("fjh");
	}
}
