/*
 * Opens ForeignerListActivity from SearchForeignerActivity with no extras. Unlike
 * FloatingListOpenListener, it passes none of the search form's text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class ForeignerListOpenListener implements View.OnClickListener {
    final SearchForeignerActivity activity;

    ForeignerListOpenListener(SearchForeignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ForeignerListActivity.class);
        this.activity.startActivity(intent);
    }
}
