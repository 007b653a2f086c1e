/*
 * Click handler that asks AddressFinderbzCeshi to open its selector for the "dyh" field.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class TabDyhClickListener implements View.OnClickListener {

    final AddressFinderbzCeshi owner;

    TabDyhClickListener(AddressFinderbzCeshi finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        this.owner.openSelector("dyh");
    }
}
