/*
 * Opens CarRentalPersonnelListActivity from SearchCarRentalPersonnelActivity with no extras. No
 * search input and no result request go with it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class RentalListOpenListener implements View.OnClickListener {
    final SearchCarRentalPersonnelActivity activity;

    RentalListOpenListener(SearchCarRentalPersonnelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, CarRentalPersonnelListActivity.class);
        this.activity.startActivity(intent);
    }
}
