/*
 * Opens RegisterRentalVehicleActivity with the extra "flag" set to "dj". It passes no address
 * values and uses the key "flag" rather than "type".
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterRentalVehicleActivity;

class RentalVehicleAddClickListener implements View.OnClickListener {
    final RentalVehicleListActivity activity;

    RentalVehicleAddClickListener(RentalVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // needRefresh is static on RentalVehicleListActivity, so it is set to 1 for the class
        // before the registration screen starts.
        RentalVehicleListActivity.needRefresh = 1;
        Intent intent = new Intent();
        intent.setClass(this.activity.context, RegisterRentalVehicleActivity.class);
        intent.putExtra("flag", "dj");
        this.activity.startActivity(intent);
    }
}
