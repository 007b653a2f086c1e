/*
 * Opens the zrq level. It needs a chosen police station in ttvPcs's tag. It then either fetches
 * options with loadOptions(3, station code) when zrqList is empty, or reshows the cached zrqList.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class CommunityClickListener implements View.OnClickListener {
    private final AddressFinder addressFinder;

    CommunityClickListener( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onClick( View v ) {
        addressFinder.updateFieldVisibility();
        // The colour is ARGB, giving the tapped view a semi-transparent light tint.
        v.setBackgroundColor( Color.parseColor( "#44f0f0f0" ) );
        // A null tag means no station has been chosen yet, so the user is prompted instead.
        if( addressFinder.ttvPcs.getTag() != null && addressFinder.ttvPcs.getTag() != "" ) {
            // zrqList is emptied by the county and station item listeners whenever a new parent is
            // picked, which forces a reload here.
            if( addressFinder.zrqList.size() == 0 ) {
                addressFinder.loadOptions( 3, addressFinder.ttvPcs.getTag().toString() );
            } else {
                addressFinder.showList( 3, addressFinder.zrqList, false );
            }
        } else {
            ToastUtil.show( "请先选择派出所" );
        }
    }
}
