package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row taps on the unit list. The adapter is built with no rows and the app has no unit detail
 * screen to open, so a tap has nothing to act on.
 */
class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    final CompanyListActivity activity;

    CompanyItemClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
    }
}
