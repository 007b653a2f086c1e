/*
 * Click handler that finishes the SearchEsclActivity it was given, closing that search screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SearchEsclCloseListener implements View.OnClickListener {
    final SearchEsclActivity activity;

    SearchEsclCloseListener(SearchEsclActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
