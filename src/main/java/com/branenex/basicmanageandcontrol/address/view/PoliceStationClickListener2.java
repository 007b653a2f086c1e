/*
 * Opens the police station level. With a county chosen in ttvXian's tag, it calls loadOptions(2,
 * county code) if pcsList is empty, or reshows the cached pcsList. Without a county, it prompts
 * for one first.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class PoliceStationClickListener2 implements View.OnClickListener {
    private final AddressFinder addressFinder;

    PoliceStationClickListener2( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onClick( View v ) {
        addressFinder.updateFieldVisibility();
        v.setBackgroundColor( Color.parseColor( "#44f0f0f0" ) );
        if( addressFinder.ttvXian.getTag() != null && addressFinder.ttvXian.getTag() != "" ) {
            // CountyItemClickListener3 empties pcsList when a new county is picked, so a change of
            // county refetches stations.
            if( addressFinder.pcsList.size() == 0 ) {
                addressFinder.loadOptions( 2, addressFinder.ttvXian.getTag().toString() );
            } else {
                addressFinder.showList( 2, addressFinder.pcsList, false );
            }
        } else {
            ToastUtil.show( "请先选择县区" );
        }
    }
}
