/*
 * Search button handler. It takes the search box text as the filter, empties the shown list and
 * reloads page 1 with that filter.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.view.View;

class SearchListener implements View.OnClickListener {
    final UserApprovalListActivity activity;

    SearchListener(UserApprovalListActivity userApprovalListActivity) {
        this.activity = userApprovalListActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.filterText = this.activity.searchEdit.getText().toString();
        // A literal "null" in the box counts as no filter, so no filter key is sent.
        if (this.activity.filterText.equals("null")) {
            this.activity.filterText = "";
        }
        this.activity.userList.clear();
        this.activity.adapter.notifyDataSetChanged();
        // Clears the static reload flag, since this reload already covers whatever set it.
        UserApprovalListActivity.needRefresh = 0;
        this.activity.hasMore = true;
        this.activity.loadType = 1;
        this.activity.loadUsers(1, this.activity.pageSize);
        this.activity.pageNum = this.activity.loadType;
    }
}
