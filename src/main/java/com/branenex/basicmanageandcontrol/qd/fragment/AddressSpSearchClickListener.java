/*
 * Starts a fresh keyword search. It reads the search box, clears the list, resets the paging state
 * and requests page 1 in refresh mode through loadData.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

class AddressSpSearchClickListener implements View.OnClickListener {
    final AddressSpFragment owner;

    AddressSpSearchClickListener(AddressSpFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.searchKeyword = owner.searchEdit.getText().toString();
        // The literal text "null" is treated as no keyword.
        if (owner.searchKeyword.equals("null")) {
            owner.searchKeyword = "";
        }
        owner.dataList.clear();
        owner.adapter.notifyDataSetChanged();
        AddressSpFragment.needRefresh = 0;
        owner.hasMore = true;
        owner.pullMode = 1;
        owner.currentPage = 1;
        owner.loadData(1, owner.pageSize);
    }
}
