/*
 * Closes SearchFloatingPopulationActivity on click, with no result set and no confirmation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class SearchFloatingCloseListener implements View.OnClickListener {
    final SearchFloatingPopulationActivity activity;

    SearchFloatingCloseListener(SearchFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
