/*
 * Opens ZhiAnListActivity from the search screen, passing the activity's current unique value as
 * the int extra "list".
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

class SearchZhiAnListClickListener implements View.OnClickListener {
    final SearchZhiAnActivity searchActivity;

    SearchZhiAnListClickListener(SearchZhiAnActivity activity) {
        this.searchActivity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.searchActivity.context, ZhiAnListActivity.class);
        // unique is read when the click happens, so the extra carries whatever value the activity
        // holds at that moment.
        intent.putExtra("list", this.searchActivity.unique);
        this.searchActivity.startActivity(intent);
    }
}
