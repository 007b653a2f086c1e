/*
 * Item-click handler for the pcs list of an AddressFinderWsxx screen. It copies the tapped item's
 * value and code into the pcs and detail fields, then clicks xxdzLabel.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

class AddressWsxxCityItemListener implements
		android.widget.AdapterView.OnItemClickListener {

	final AddressFinderWsxx finder;

	AddressWsxxCityItemListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selection lives in a static field, so it is shared by every adapter instance.
		// notifyDataSetChanged redraws the highlight from it.
		SelectableParamListAdapter.selectedPosition = position;
		finder.pcsAdapter.notifyDataSetChanged();
		finder.pcsValue.setText(finder.pcsItems.get(position)
				.getParamValue().toString());
		finder.pcsValue.setTag(finder.pcsItems.get(position)
				.getParamCode().toString());

		finder.xxdzValue.setText((finder.pcsItems.get(position)
				.getParamValue().toString()));

		// jlxValue's tag gets the same code; PoliceStationClickListener requires this tag before
		// it opens the jlx selector.
		finder.jlxValue.setTag(finder.pcsItems.get(position)
				.getParamCode().toString());
		finder.xxdzLabel.performClick();
	}
}
