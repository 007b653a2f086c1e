/*
 * Handles a pick in the xian list. It marks the row, copies the row's value and code into
 * xianValue and xxdzValue, then drops the cached pcs entries and opens the pcs tab for the new
 * xian.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

class CountyItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {

    final AddressFinderbzzc owner;

    CountyItemClickListener2(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        RegionAdapterOne.selectedPosition = pos;
        // The pcs adapter's static selection is reset, so no row from the previous xian stays
        // highlighted.
        SelectableParamListAdapter.selectedPosition = -1;
        owner.xianValue.setText(owner.xianList.get(pos).getParamValue().toString());
        owner.xianValue.setTag(owner.xianList.get(pos).getParamCode().toString());
        owner.xxdzValue.setText(owner.xianList.get(pos).getParamValue().toString());
        // An empty pcsList is what makes CountyTabClickListener call loadDropdown instead of
        // reusing cached entries.
        owner.pcsList.clear();
        owner.pcsTitle.performClick();
    }
}
