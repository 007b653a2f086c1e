package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

class TestCountyItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Choosing a county makes the earlier station choice invalid, so the station row selection
        // is reset to -1.
        RegionAdapterOne.selectedPosition = position;
        SelectableParamListAdapter.selectedPosition=-1;
        addressFinder.xianTitleView.setText(addressFinder.xianList.get(position).getParamValue().toString());
        addressFinder.xianTitleView.setTag(addressFinder.xianList.get(position).getParamCode().toString());
//                为详细地址显示
        addressFinder.xxdzTitleView.setText(addressFinder.xianList.get(position).getParamValue().toString());
//通过pcsList的集合是否有元素，来判断是否重新刷新数据
        addressFinder.pcsList.clear();
        // This must run after the clear, so the pcsTab click finds no stations and reloads them for
        // the newly chosen county.
        addressFinder.pcsTab.performClick();
    }

    TestCountyItemClickListener(AddressFinderbzCeshi addressFinderbzCeshi){

        this.addressFinder = addressFinderbzCeshi;
    }
    final AddressFinderbzCeshi addressFinder;
}
