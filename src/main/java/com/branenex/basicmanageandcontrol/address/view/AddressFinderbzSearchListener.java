/*
 * Handles a click on a search control of an AddressFinderbz screen. It updates the tab visibility
 * and tints the clicked view. It then loads level-1 dictionary data when xianList is empty, or
 * shows the cached list otherwise.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

class AddressFinderbzSearchListener implements View.OnClickListener {

	final AddressFinderbz finder;

	AddressFinderbzSearchListener(AddressFinderbz finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		finder.updateTabVisibility();
		v.setBackgroundColor(Color.argb(0x44, 0xf0, 0xf0, 0xf0));

		if (finder.xianList.size() == 0) {

			finder.loadDictionary(1, "370200");
		} else {
			finder.showResults(1, finder.xianList, false);
		}
	}
}
