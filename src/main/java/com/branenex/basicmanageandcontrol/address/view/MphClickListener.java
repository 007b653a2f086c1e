/*
 * Click handler that asks an AddressFinderWsxx screen to open its selector with the key "mph".
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class MphClickListener implements View.OnClickListener {

	final AddressFinderWsxx finder;

	MphClickListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		finder.openSelector("mph");
	}

}
