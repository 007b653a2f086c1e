/*
 * Opens AddressFinderbzCeshi's selector for the "fjh" field on each tap, without checking any
 * earlier selection.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class RoomNumberClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.openSelector("fjh");
    }
    RoomNumberClickListener(AddressFinderbzCeshi addressFinderbzCeshi){

        this.addressFinder = addressFinderbzCeshi;
    }
    final AddressFinderbzCeshi addressFinder;
}
