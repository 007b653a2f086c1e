/*
 * Handles a click on the back control of an AddressFinderWsxx screen. It updates text visibility,
 * clicks the jlx layout, tints the clicked view, hides both lists and shows the lay_xxdz section.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class AddressWsxxBackListener implements View.OnClickListener {

	final AddressFinderWsxx finder;

	AddressWsxxBackListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		finder.updateTextVisibility();
		finder.jlxLayout.performClick();
		v.setBackgroundColor(Color.argb(0x44, 0xf0, 0xf0, 0xf0));

		finder.xianListView.setVisibility(View.GONE);
		finder.pcsListView.setVisibility(View.GONE);
		finder.findViewById(R.id.lay_xxdz)
				.setVisibility(View.VISIBLE);
	}
}
