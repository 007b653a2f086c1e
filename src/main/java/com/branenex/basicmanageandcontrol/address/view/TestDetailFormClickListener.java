package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Switches to the detail-address form. It clicks jlxLayout first, then hides the county and station
 * lists and shows lay_xxdz.
 */
class TestDetailFormClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.updateTabVisibility();

        addressFinder.jlxLayout.performClick();

        view.setBackgroundColor(Color.parseColor("#44f0f0f0"));
        addressFinder.xianListView.setVisibility(View.GONE);
        addressFinder.pcsListView.setVisibility(View.GONE);
        addressFinder.findViewById(R.id.lay_xxdz).setVisibility(View.VISIBLE);
    }

    TestDetailFormClickListener (AddressFinderbzCeshi addressFinderbzCeshi){

        this.addressFinder = addressFinderbzCeshi;
    }

    final AddressFinderbzCeshi addressFinder;
}
