/*
 * Click handler for the xian tab. It restores the fields and highlights the tab. It then loads
 * level-1 entries for the fixed parent code "370200" when xianList is empty, or redisplays the
 * cached list with the false flag.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

class ProvinceTabClickListener implements View.OnClickListener {

    final AddressFinderbzzc owner;

    ProvinceTabClickListener(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        owner.showAddressFields();
        //设置tab选择效果
        v.setBackgroundColor(Color.parseColor("#44f0f0f0"));

        if (owner.xianList.size() == 0) {
            owner.loadDropdown(1, "370200");
        } else {
            owner.refreshList(1,owner.xianList,false);
        }
    }
}
