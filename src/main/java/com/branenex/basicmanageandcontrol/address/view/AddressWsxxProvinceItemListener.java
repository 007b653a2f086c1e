/*
 * Item-click handler for the xian list of an AddressFinderWsxx screen. It marks the row in
 * RegionAdapterOne's static selection and copies the item's value and code into the xian, detail
 * and jlx fields. It then clicks xxdzLabel.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

class AddressWsxxProvinceItemListener implements
		android.widget.AdapterView.OnItemClickListener {

	final AddressFinderWsxx finder;

	AddressWsxxProvinceItemListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		    RegionAdapterOne.selectedPosition=position;
		    // Resetting the pcs selection to -1 here, and clearing pcsItems below, leaves no pcs
		    // row highlighted or listed from an earlier choice.
		    SelectableParamListAdapter.selectedPosition=-1;
		    finder.xianValue
					.setText(finder.xianItems.get(position).getParamValue()
							.toString());

		    finder.xianValue.setTag(finder.xianItems.get(position)
					.getParamCode().toString());

		    finder.xxdzValue
					.setText(finder.xianItems.get(position).getParamValue()
							.toString());
             // jlxValue's tag now holds the xian code, which is enough for
             // PoliceStationClickListener to open the jlx selector.
             finder.jlxValue.setTag(finder.xianItems.get(position)
					.getParamCode().toString());
             finder.jlxValue
					.setText(finder.xianItems.get(position).getParamValue()
							.toString());

		    finder.pcsItems.clear();
		    finder.xxdzLabel.performClick();
	}
}
