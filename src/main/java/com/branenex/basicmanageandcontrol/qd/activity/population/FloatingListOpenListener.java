/*
 * Opens FloatingPopulationListActivity and passes the search form's current text as the extras
 * "name", "cardnum" and "address".
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class FloatingListOpenListener implements View.OnClickListener {
    final SearchFloatingPopulationActivity activity;

    FloatingListOpenListener(SearchFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, FloatingPopulationListActivity.class);
        // Each field is read at click time. Empty fields are still sent, as empty strings, not
        // left out.
        intent.putExtra("name", this.activity.nameView.getText().toString());
        intent.putExtra("cardnum", this.activity.cardNumView.getText().toString());
        intent.putExtra("address", this.activity.addressView.getText().toString());
        this.activity.startActivity(intent);
    }
}
