/*
 * Runs when a police station is picked. It highlights the row in pcsAdapter, clears the
 * RegionAdapterThree highlight, stores the station in ttvPcs and ttvXxdz, and drops the cached zrq
 * options. Then, by resultCode, it simulates a tap on the next tab: tvXxdz for "02" and "88",
 * tvZrq for "01" and "04", and tvXzjd for "03".
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

class PoliceStationItemClickListener implements AdapterView.OnItemClickListener {
    private final AddressFinder addressFinder;

    PoliceStationItemClickListener( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // 设置选中项并刷新
        SelectableParamListAdapter.selectedPosition = position;
        // The redraw lets the red highlight move to the newly stored static position.
        addressFinder.pcsAdapter.notifyDataSetChanged();
        RegionAdapterThree.selectedPosition = -1;
        addressFinder.ttvPcs.setText( addressFinder.pcsList.get( position ).getParamValue().toString() );
        addressFinder.ttvPcs.setTag( addressFinder.pcsList.get( position ).getParamCode().toString() );
        addressFinder.ttvXxdz.setText( addressFinder.pcsList.get( position ).getParamValue().toString() );
        // Clearing zrqList makes the zrq tab reload for this station instead of showing the
        // previous station's entries.
        addressFinder.zrqList.clear();
        // A null or unlisted resultCode triggers no follow-up tap, leaving the user on the current
        // list.
        if( addressFinder.resultCode != null && addressFinder.resultCode.equals( "02" ) ) {
            addressFinder.tvXxdz.performClick();
        } else if( addressFinder.resultCode != null && addressFinder.resultCode.equals( "01" ) ) {
            addressFinder.tvZrq.performClick();
        } else if( addressFinder.resultCode != null && addressFinder.resultCode.equals( "03" ) ) {
            addressFinder.tvXzjd.performClick();
        } else if( addressFinder.resultCode != null && addressFinder.resultCode.equals( "04" ) ) {
            addressFinder.tvZrq.performClick();
        } else if( addressFinder.resultCode != null && addressFinder.resultCode.equals( "88" ) ) {
            addressFinder.tvXxdz.performClick();
        }
    }
}
