/*
 * Opens AddressFinderbzCeshi's selector for the "mph" field on every tap; nothing else is checked
 * or changed here.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class TestDoorNumberClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.openSelector("mph");
    }
    TestDoorNumberClickListener(AddressFinderbzCeshi addressFinderbzCeshi){
        this.addressFinder = addressFinderbzCeshi;
    }
    final AddressFinderbzCeshi addressFinder;
}
