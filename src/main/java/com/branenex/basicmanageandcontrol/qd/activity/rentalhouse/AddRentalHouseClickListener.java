/*
 * Opens RegisterRentalHouseActivity from the list with flag "tj". It sets the static
 * RentalHouseListActivity.needRefresh to 1 and picks the gzyh extra from the list's listType.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;

class AddRentalHouseClickListener implements View.OnClickListener {
    final    RentalHouseListActivity activity;

    AddRentalHouseClickListener(RentalHouseListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        RentalHouseListActivity.needRefresh = 1;
        Intent intent = new Intent();
        intent.setClass(this.activity.context,
                RegisterRentalHouseActivity.class);
        intent.putExtra("flag", "tj");
        // Only listType "sbfw" gives gzyh "gzyh". Any other value gives "wgy".
        if (this.activity.listType.equals("sbfw")) {
            intent.putExtra("gzyh", "gzyh");
        } else {
            intent.putExtra("gzyh", "wgy");
        }
        this.activity.startActivity(intent);
    }
}
