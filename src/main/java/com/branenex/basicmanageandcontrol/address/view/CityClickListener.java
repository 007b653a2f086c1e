/*
 * Opens the county tab of AddressFinderbzCeshi, loading xianList on first use.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

class CityClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.updateTabVisibility();
        view.setBackgroundColor(Color.parseColor("#44f0f0f0"));
        // An empty xianList means nothing is cached yet, so a level-1 load with a fixed code runs.
        // Otherwise the cached list is shown, passing false where a fresh load passes true.
        if (addressFinder.xianList.size() == 0) {
            addressFinder.loadDictionary(1, "370200");
        } else {
            addressFinder.showList(1, addressFinder.xianList, false);
        }
    }
    CityClickListener(AddressFinderbzCeshi addressFinderbzCeshi){

        this.addressFinder = addressFinderbzCeshi;
    }
    final AddressFinderbzCeshi addressFinder;
}
