/*
 * Click handler that finishes the SearchBaofeiActivity it was given, closing that search screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 报废
 */
class SearchBaofeiCloseListener implements View.OnClickListener {
    final SearchBaofeiActivity activity;

    SearchBaofeiCloseListener(SearchBaofeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
