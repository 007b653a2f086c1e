/*
 * Click handler that asks an AddressFinderWsxx screen to open its selector with the key "dyh".
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class DyhClickListener implements View.OnClickListener {

	final AddressFinderWsxx finder;

	DyhClickListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		finder.openSelector("dyh");
	}
}
