/*
 * Opens the fragment's type popup when the attached view is clicked, by calling
 * AddressSpFragment.showTypePopup().
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

class AddressSpRefreshClickListener implements View.OnClickListener {
    final AddressSpFragment owner;

    AddressSpRefreshClickListener(AddressSpFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showTypePopup();
    }
}
