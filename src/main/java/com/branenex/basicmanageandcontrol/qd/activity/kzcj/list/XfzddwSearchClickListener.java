/*
 * Search button handler for the Xfzddw list. It reads the address field into searchKey, empties
 * the list and reloads page 1 in replace mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.view.View;

class XfzddwSearchClickListener implements View.OnClickListener {
    final XfzddwListActivity activity;

    XfzddwSearchClickListener(XfzddwListActivity xfzddwListActivity) {
        this.activity = xfzddwListActivity;
    }

    @Override
    public void onClick(View view) {
        // A null text, an empty text and the literal text "null" all clear searchKey; any other
        // text is used as typed.
        if (activity.addressView.getText() == null || activity.addressView.getText().toString().equals("") || activity.addressView.getText().toString().equals("null")) {
            activity.searchKey = "";
        } else {
            activity.searchKey = activity.addressView.getText().toString();
        }
        activity.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.hasMore = true;
        activity.refreshMode = 1;
        activity.loadPage(1, activity.rowsPerPage);
        activity.pageNum = 1;
    }
}
