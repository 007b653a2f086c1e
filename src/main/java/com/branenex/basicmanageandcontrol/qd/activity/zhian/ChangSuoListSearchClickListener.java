/*
 * Starts a new search. It takes the search box text as the filter, empties the shown list, clears
 * flag and requests page 1 again with the paging fields reset.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class ChangSuoListSearchClickListener implements View.OnClickListener {
    final ChangSuoListActivity listActivity;

    ChangSuoListSearchClickListener(ChangSuoListActivity activity) {
        this.listActivity = activity;
    }

    public void onClick(View v) {
        // The text is read once per click, so later edits only apply on the next click.
        this.listActivity.filterText = this.listActivity.searchEdit.getText().toString();
        this.listActivity.items.clear();
        this.listActivity.adapter.notifyDataSetChanged();
        this.listActivity.flag = "";
        this.listActivity.hasMore = true;
        this.listActivity.loadType = 1;
        this.listActivity.refreshList(1, this.listActivity.pageSize);
        this.listActivity.pageNum = 1;
    }
}
