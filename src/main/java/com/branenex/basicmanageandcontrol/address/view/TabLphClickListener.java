/*
 * Click handler that asks AddressFinderbzCeshi to open its selector for the "lph" field.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class TabLphClickListener implements View.OnClickListener {

    final AddressFinderbzCeshi owner;

    TabLphClickListener(AddressFinderbzCeshi finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        this.owner.openSelector("lph");
    }
}
