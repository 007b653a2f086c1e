/*
 * Click handler that asks an AddressFinderWsxx screen to open its selector with the key "fjh".
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class FjhClickListener implements View.OnClickListener {

	final AddressFinderWsxx finder;

	FjhClickListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		finder.openSelector("fjh");
	}
}
