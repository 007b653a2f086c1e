/*
 * Opens RegisterCarRentalPersonnelActivity with flag "xq" whenever a row of the car rental
 * personnel list is tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CarRentalItemClickListener implements AdapterView.OnItemClickListener {
    
    final CarRentalPersonnelListActivity activity;
    
    CarRentalItemClickListener(CarRentalPersonnelListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int index,
            long id) {
        // No row data is put into the intent, so every row opens the same screen whatever its
        // index or id.
        Intent intent = new Intent();
        intent.putExtra("flag", "xq");
        intent.setClass(activity.context, RegisterCarRentalPersonnelActivity.class);
        activity.startActivity(intent);
    }
}
