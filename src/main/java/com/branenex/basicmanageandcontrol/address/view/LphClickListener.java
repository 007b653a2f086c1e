/*
 * Click handler that asks an AddressFinderWsxx screen to open its selector with the key "lph".
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class LphClickListener implements View.OnClickListener {

	final AddressFinderWsxx finder;

	LphClickListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		finder.openSelector("lph");
	}
}
