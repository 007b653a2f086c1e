/*
 * Opens the xzjd level. It needs a county in ttvXian's tag. It then either loads options with
 * loadOptions(4, county code) when xzjdList is empty, or reshows the cached xzjdList; without a
 * county, it prompts for one.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class SubdistrictClickListener implements View.OnClickListener {
    private final AddressFinder addressFinder;

    SubdistrictClickListener( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onClick( View v ) {
        addressFinder.updateFieldVisibility();
        v.setBackgroundColor( Color.parseColor( "#44f0f0f0" ) );
        // This level is keyed on the county tag, unlike the zrq level, which is keyed on ttvPcs.
        if( addressFinder.ttvXian.getTag() != null && addressFinder.ttvXian.getTag() != "" ) {
            // CountyItemClickListener3 empties xzjdList when a new county is picked, so the
            // options are refetched for that county.
            if( addressFinder.xzjdList.size() == 0 ) {
                addressFinder.loadOptions( 4, addressFinder.ttvXian.getTag().toString() );
            } else {
                addressFinder.showList( 4, addressFinder.xzjdList, false );
            }
        } else {
            ToastUtil.show( "请先选择县区" );
        }
    }
}
