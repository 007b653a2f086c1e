/*
 * Opens the finder's picker for the "mph" field on each tap, with no check on earlier selections.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class DoorNumberClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.openPicker("mph");
    }
    DoorNumberClickListener(AddressFinderbz addressFinderbz){
        this.addressFinder = addressFinderbz;
    }
    final AddressFinderbz addressFinder;
}
