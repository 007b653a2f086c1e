/*
 * Closes SearchCarRentalPersonnelActivity on click, with no result set and no confirmation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class SearchRentalCloseListener implements View.OnClickListener {
    final SearchCarRentalPersonnelActivity activity;

    SearchRentalCloseListener(SearchCarRentalPersonnelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
