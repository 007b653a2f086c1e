/*
 * Applies a county pick: it stores the county name and code on ttvXian, mirrors the name in
 * ttvXxdz, and moves on to the station step.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

class CountyItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        RegionAdapterOne.selectedPosition = position;
        // Station selection goes back to -1 since the stations will change with the county.
        SelectableParamListAdapter.selectedPosition=-1;
        addressFinder.ttvXian.setText(addressFinder.xianList.get(position).getParamValue().toString());
        addressFinder.ttvXian.setTag(addressFinder.xianList.get(position).getParamCode().toString());
//                为详细地址显示
        addressFinder.ttvXxdz.setText(addressFinder.xianList.get(position).getParamValue().toString());
//通过pcsList的集合是否有元素，来判断是否重新刷新数据
        addressFinder.pcsList.clear();
        // Clicked after the clear, so the station tab sees no cached stations.
        addressFinder.tvPcs.performClick();
    }



    CountyItemClickListener (AddressFinderbz addressFinderbz){

        this.addressFinder = addressFinderbz;
    }

    final AddressFinderbz addressFinder;
}
