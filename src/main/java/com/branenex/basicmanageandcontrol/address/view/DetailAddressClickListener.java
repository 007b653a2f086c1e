/*
 * Switches to the detail-address panel. It runs updateFieldVisibility(), tints the tapped view
 * with a semi-transparent light colour, and makes the lay_xxdz layout visible.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class DetailAddressClickListener implements View.OnClickListener {
    private final AddressFinder addressFinder;

    DetailAddressClickListener( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onClick( View v ) {
        addressFinder.updateFieldVisibility();
        v.setBackgroundColor( Color.parseColor( "#44f0f0f0" ) );
        addressFinder.findViewById( R.id.lay_xxdz ).setVisibility( View.VISIBLE );
    }
}
