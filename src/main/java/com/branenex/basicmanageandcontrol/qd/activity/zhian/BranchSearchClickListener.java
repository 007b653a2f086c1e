/*
 * Starts a fresh search in BranchListActivity from the text in dzxxText by setting searchKey,
 * emptying the shown list, resetting the paging fields and calling refreshList for page 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class BranchSearchClickListener implements View.OnClickListener{
    final private BranchListActivity activity;
    BranchSearchClickListener(BranchListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Text that is null, empty or the literal "null" counts as blank, so typing "null"
        // searches with an empty searchKey.
        if (activity.dzxxText.getText() != null && !activity.dzxxText.getText().toString().equals("") && !activity.dzxxText.getText().toString().equals("null")) {
            activity.searchKey = activity.dzxxText.getText().toString();
        } else {
            activity.searchKey = "";
        }
        // Old results are dropped and the adapter redrawn before the new request starts.
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
        activity.loadType = 1;
        activity.refreshList(1, activity.pageSize);
        activity.pageNum = 1;
    }
}
