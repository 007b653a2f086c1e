/*
 * Click handler for the pcs tab. After restoring the fields and highlighting the tab, it requires
 * a chosen xian, then either loads level-2 entries for that xian or redisplays the cached pcsList.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class CountyTabClickListener implements View.OnClickListener {

    final AddressFinderbzzc owner;

    CountyTabClickListener(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        owner.showAddressFields();

        //设置tab选择效果
        v.setBackgroundColor(Color.parseColor("#44f0f0f0"));

        // The xian code lives in xianValue's tag. With no tag, a toast is shown and nothing loads.
        if (owner.xianValue.getTag() == null || owner.xianValue.getTag()=="") {
            ToastUtil.show("请先选择县区");
        } else {
            // Only an empty pcsList triggers a server load keyed by the xian code. Cached data is
            // passed to refreshList with false, while the server path passes true.
            if (owner.pcsList.size() == 0) {
                owner.loadDropdown(2,owner.xianValue.getTag().toString());
            } else {
                owner.refreshList(2,owner.pcsList,false);
            }
        }
    }
}
