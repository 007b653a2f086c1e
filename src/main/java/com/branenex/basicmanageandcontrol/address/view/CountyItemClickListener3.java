/*
 * Runs when a county is picked. It marks the row in RegionAdapterOne, resets the other adapters'
 * selections, and records the county in ttvXian and ttvXxdz. It then empties the cached
 * lower-level lists and simulates a tap on tvPcs to move on to the next level.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

class CountyItemClickListener3 implements android.widget.AdapterView.OnItemClickListener {
    private final AddressFinder addressFinder;

    CountyItemClickListener3( AddressFinder addressFinder ) {
        this.addressFinder = addressFinder;
    }

    @Override
    public void onItemClick( android.widget.AdapterView<?> parent, View view, int position, long id ) {
        // 设置选中项并刷新
        RegionAdapterOne.selectedPosition = position;
        // Each selectedPosition is static and shared by all instances of its adapter, so these are
        // reset to -1 to stop old rows staying red under a new county.
        SelectableParamListAdapter.selectedPosition = -1;
        RegionAdapterThree.selectedPosition = -1;
        RegionAdapterTwo.selectedPosition = -1;
        SelectableParamAdapter.selectedPosition = -1;
        addressFinder.ttvXian.setText( addressFinder.xianList.get( position ).getParamValue().toString() );
        addressFinder.ttvXian.setTag( addressFinder.xianList.get( position ).getParamCode().toString() );
        addressFinder.ttvXxdz.setText( addressFinder.xianList.get( position ).getParamValue().toString() );
        // With the caches empty, tab listeners that check size() == 0 call loadOptions for the new
        // county instead of reshowing old options.
        addressFinder.pcsList.clear();
        addressFinder.zrqList.clear();
        addressFinder.xzjdList.clear();
        addressFinder.jwhList.clear();
        // performClick runs tvPcs's click listener at once, on the county tag set just above.
        addressFinder.tvPcs.performClick();
    }
}
