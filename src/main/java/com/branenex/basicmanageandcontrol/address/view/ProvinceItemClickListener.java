/*
 * Handles a pick in the xzjd list of AddressFinder. It marks the row, copies the row's value and
 * code into ttvXzjd and ttvXxdz, then clears jwhList and clicks tvJwh so the next level follows
 * the new xzjd.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;


class ProvinceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final AddressFinder owner;

    ProvinceItemClickListener(AddressFinder finder) {
        owner = finder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        RegionAdapterTwo.selectedPosition = pos;
        // The next-level adapter's selection is set to -1, so no row from a previous xzjd stays
        // highlighted.
        SelectableParamAdapter.selectedPosition = -1;

        owner.ttvXzjd.setText(owner.xzjdList.get(pos).getParamValue()
                .toString());
        owner.ttvXzjd.setTag(owner.xzjdList.get(pos).getParamCode()
                .toString());
        owner.ttvXxdz.setText(owner.xzjdList.get(pos).getParamValue()
                .toString());
        // Clearing the cached jwh entries before the tab click keeps old children from showing
        // under the new xzjd.
        owner.jwhList.clear();
        owner.tvJwh.performClick();
    }
}
