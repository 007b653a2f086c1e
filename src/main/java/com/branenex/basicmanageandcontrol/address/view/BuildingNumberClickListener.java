/*
 * Opens the finder's picker for the "lph" field when its view is tapped; the click itself is not
 * inspected.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class BuildingNumberClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {

        addressFinder.openPicker("lph");
    }


    BuildingNumberClickListener(AddressFinderbz addressFinderbz) {
        this.addressFinder = addressFinderbz;
    }

    final AddressFinderbz addressFinder;
}
