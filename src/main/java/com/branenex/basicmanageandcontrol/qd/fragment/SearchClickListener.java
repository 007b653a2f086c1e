/*
 * Runs a keyword search. The typed text becomes filterKeyword, with a literal "null" treated as no
 * filter; then the list is emptied, paging is reset, and page 1 is fetched in replace mode.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.View;

//模糊查询
class SearchClickListener implements View.OnClickListener{
    final InteractionFragment owner;

    SearchClickListener(final InteractionFragment interactionFragment) {
        owner = interactionFragment;
    }

    @Override
    public void onClick(View view) {
        owner.filterKeyword=owner.searchEdit.getText().toString();  //获取查询的内容
        if(owner.filterKeyword.equals("null")){
            owner.filterKeyword="";
        }
        owner.dataList.clear();
        owner.app.notifyDataSetChanged();

        InteractionFragment.needRefresh = 0;
        owner.hasMore = true;
        owner. refreshMode = 1;

        owner.currentPage =1;
        owner.fetchPage(1, owner.pageSize);
    }
}
