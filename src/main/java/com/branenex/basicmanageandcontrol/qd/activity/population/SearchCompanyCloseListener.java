/*
 * Closes SearchCompanyActivity on click without setting a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class SearchCompanyCloseListener implements View.OnClickListener {
    final SearchCompanyActivity activity;

    SearchCompanyCloseListener(SearchCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
