/*
 * Opens RegisterCarRentalPersonnelActivity with the extra flag "dj", the same value
 * FloatingRegisterOpenListener sends. Nothing else is passed and no result is requested.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class RentalRegisterOpenListener implements View.OnClickListener {
    final SearchCarRentalPersonnelActivity activity;

    RentalRegisterOpenListener(SearchCarRentalPersonnelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("flag", "dj");
        intent.setClass(this.activity.context, RegisterCarRentalPersonnelActivity.class);
        this.activity.startActivity(intent);
    }
}
