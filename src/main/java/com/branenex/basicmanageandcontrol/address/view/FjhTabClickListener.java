/*
 * Click handler that asks AddressFinderbzzc to open its selector for the "fjh" field.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class FjhTabClickListener implements View.OnClickListener {

    final AddressFinderbzzc owner;

    FjhTabClickListener(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        owner.openSelector("fjh");
    }
}
