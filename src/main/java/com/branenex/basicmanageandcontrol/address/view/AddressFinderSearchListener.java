/*
 * Handles a click on a search control of an AddressFinder screen. It updates the field visibility
 * and tints the clicked view. It then requests level-1 options when xianList is empty, or shows
 * the cached list otherwise.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

class AddressFinderSearchListener implements View.OnClickListener {

	final AddressFinder finder;

	AddressFinderSearchListener(AddressFinder
	                                             finder) {
		this.finder =
				finder;
	}

	@Override
	public void onClick(View v) {

		finder.updateFieldVisibility();
		v.setBackgroundColor(Color.argb(0x44
				,0xf0,
				0xf0,0xf0));
		if(finder.xianList.size()==0) {
			finder.loadOptions(1, "370200");
		} else {
			finder.showList(1, finder.xianList,
					false);
		}
	}
}
