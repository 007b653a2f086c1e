/*
 * Switches AddressFinderbz to the detail-address form. After tab visibility is refreshed and
 * layJlx is clicked, the county and station lists are hidden and lay_xxdz is shown.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class DetailFormClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        addressFinder.updateTabVisibility();

        // layJlx is clicked before the visibility changes, so those changes take effect last.
        addressFinder.layJlx.performClick();

        view.setBackgroundColor(Color.parseColor("#44f0f0f0"));
        addressFinder.lvXian.setVisibility(View.GONE);
        addressFinder.lvPcs.setVisibility(View.GONE);
        addressFinder.findViewById(R.id.lay_xxdz).setVisibility(View.VISIBLE);
    }

    DetailFormClickListener (AddressFinderbz addressFinderbz){

        this.addressFinder = addressFinderbz;
    }

    final AddressFinderbz addressFinder;
}
