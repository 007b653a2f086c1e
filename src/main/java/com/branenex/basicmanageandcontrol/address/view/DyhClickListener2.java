/*
 * Click handler that asks AddressFinderbzzc to open its selector for the "dyh" field.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class DyhClickListener2 implements View.OnClickListener {

    final AddressFinderbzzc owner;

    DyhClickListener2(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        owner.openSelector("dyh");
    }
}
