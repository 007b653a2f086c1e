/*
 * Opens AddressFinderbz's picker for the "dyh" field on every tap, without any precondition check.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class UnitNumberClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.openPicker("dyh");
    }

    UnitNumberClickListener(AddressFinderbz addressFinderbz) {
        this.addressFinder = addressFinderbz;
    }

    final AddressFinderbz addressFinder;
}
