/*
 * Opens the "jlx" picker only after a station pick.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class NeighborhoodClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // TownItemClickListener copies the station code into tvvJlx's tag, so null, empty or the
        // literal "null" there means no station is chosen yet.
        if (addressFinder.tvvJlx.getTag() == null || addressFinder.tvvJlx.getTag().equals("") || addressFinder.tvvJlx.getTag().equals("null")) {
            ToastUtil.show("请先选择派出所");
        } else {
            addressFinder.openPicker("jlx");
        }
    }

    NeighborhoodClickListener(AddressFinderbz addressFinderbz) {
        this.addressFinder = addressFinderbz;
    }

    final AddressFinderbz addressFinder;
}
