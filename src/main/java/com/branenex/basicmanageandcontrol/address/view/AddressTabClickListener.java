/*
 * Click handler for the address tab of AddressFinderbzzc. It restores the address fields, fires
 * the jlxLayout click and highlights the clicked tab, then swaps both region lists out for the
 * lay_xxdz panel.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.graphics.Color;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class AddressTabClickListener implements View.OnClickListener {

    final AddressFinderbzzc owner;

    AddressTabClickListener(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        owner.showAddressFields();
        owner.jlxLayout.performClick();//打开结构线
        //设置tab选择效果
        v.setBackgroundColor(Color.parseColor("#44f0f0f0"));

        // Both the xian and pcs lists are hidden, so only the lay_xxdz panel stays visible under
        // this tab.
        owner.xianListView.setVisibility(View.GONE);
        owner.pcsListView.setVisibility(View.GONE);
        owner.findViewById(R.id.lay_xxdz).setVisibility(View.VISIBLE);
    }
}
