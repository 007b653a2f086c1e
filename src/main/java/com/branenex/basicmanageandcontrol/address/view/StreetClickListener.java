/*
 * Opens the jwh level. It needs a chosen xzjd in ttvXzjd's tag. It then either calls
 * loadOptions(5, that code) when jwhList is empty, or reshows the cached jwhList; with no xzjd
 * chosen, it prompts for one.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class StreetClickListener implements View.OnClickListener {
    private final AddressFinder addressFinder;

    StreetClickListener( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onClick( View v ) {
        addressFinder.updateFieldVisibility();
        v.setBackgroundColor( Color.parseColor( "#44f0f0f0" ) );
        if( addressFinder.ttvXzjd.getTag() != null && addressFinder.ttvXzjd.getTag() != "" ) {
            // CountyItemClickListener3 clears jwhList on a county change, which forces a fresh
            // load here.
            if( addressFinder.jwhList.size() == 0 ) {
                addressFinder.loadOptions( 5, addressFinder.ttvXzjd.getTag().toString() );
            } else {
                addressFinder.showList( 5, addressFinder.jwhList, false );
            }
        } else {
            ToastUtil.show( "请先选择乡镇街道" );
        }
    }
}
