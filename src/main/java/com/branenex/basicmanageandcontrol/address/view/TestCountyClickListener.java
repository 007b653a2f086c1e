/*
 * Opens the station tab of AddressFinderbzCeshi, reloading stations for the chosen county or
 * showing the cached ones.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TestCountyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.updateTabVisibility();
        view.setBackgroundColor(Color.parseColor("#44f0f0f0"));
        // A county must be chosen first, because its code is kept in xianTitleView's tag.
        if (addressFinder.xianTitleView.getTag()==null || addressFinder.xianTitleView.getTag()=="") {
            ToastUtil.show("请先选择县区");
        }else { if (addressFinder.pcsList.size() == 0) {
            addressFinder.loadDictionary(2, addressFinder.xianTitleView.getTag().toString());
        } else {
            addressFinder.showList(2, addressFinder.pcsList, false);
        }}
    }

    TestCountyClickListener( AddressFinderbzCeshi addressFinderbzCeshi){

        this.addressFinder = addressFinderbzCeshi;
    }

    final AddressFinderbzCeshi addressFinder;
}
