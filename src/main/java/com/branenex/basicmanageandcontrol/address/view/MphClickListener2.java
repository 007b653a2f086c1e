/*
 * Click handler that asks AddressFinderbzzc to open its selector for the "mph" field.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class MphClickListener2 implements View.OnClickListener {

    final AddressFinderbzzc owner;

    MphClickListener2(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        owner.openSelector("mph");
    }
}
