/*
 * Starts a new pigeon-list search from the address field's text. It empties the shown list and
 * loads page 1 in replace mode.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class PigeonSearchClickListener implements View.OnClickListener {
    final PigeonListActivity activity;

    PigeonSearchClickListener(PigeonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Null text, an empty string or the literal "null" all count as no keyword, and keyword is
        // set to "". Any other text is used exactly as typed.
        if (this.activity.addressView.getText() == null || this.activity.addressView.getText().toString().equals("") || this.activity.addressView.getText().toString().equals("null")) {
            this.activity.keyword = "";
        } else {
            this.activity.keyword = this.activity.addressView.getText().toString();
        }
        this.activity.dataList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.hasMore = true;
        this.activity.refreshFlag = 1;
        this.activity.loadPage(1, this.activity.pageSize);
        this.activity.currentPage = 1;
    }
}
