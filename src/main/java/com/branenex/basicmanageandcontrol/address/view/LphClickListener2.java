/*
 * Click handler that asks AddressFinderbzzc to open its selector for the "lph" field.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class LphClickListener2 implements View.OnClickListener {

    final AddressFinderbzzc owner;

    LphClickListener2(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        owner.openSelector("lph");
    }
}
