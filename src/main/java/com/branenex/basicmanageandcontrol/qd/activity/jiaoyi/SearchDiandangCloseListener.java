/*
 * Click handler that finishes the SearchDiandangActivity it was given, closing that search screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/**
 * 典当
 */
class SearchDiandangCloseListener implements View.OnClickListener {
    final SearchDiandangActivity activity;

    SearchDiandangCloseListener(SearchDiandangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
