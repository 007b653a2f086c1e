/*
 * Handles a pick in the pcs list. It highlights the row and stores the row's value and code in
 * pcsValue and xxdzValue. It then copies the code into jlxValue's tag and clicks xxdzTitle to move
 * on to the address tab.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;
import android.widget.AdapterView;

class TownItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {

    final AddressFinderbzzc owner;

    TownItemClickListener2(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        SelectableParamListAdapter.selectedPosition = pos;
        // The adapter is notified right after the static selection changes, so the highlight moves
        // at once.
        owner.pcsAdapter.notifyDataSetChanged();
        owner.pcsValue.setText(owner.pcsList.get(pos).getParamValue().toString());
        owner.pcsValue.setTag(owner.pcsList.get(pos).getParamCode().toString());
        owner.xxdzValue.setText(owner.pcsList.get(pos).getParamValue().toString());
        // JlxClickListener checks this tag, so the jlx selector opens only after a pcs has been
        // picked.
        owner.jlxValue.setTag(owner.pcsList.get(pos).getParamCode().toString());
        owner.xxdzTitle.performClick();
    }
}
