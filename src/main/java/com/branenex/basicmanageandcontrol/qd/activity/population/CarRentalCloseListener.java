/*
 * Finishes the car rental personnel list activity when its view is clicked, closing that screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class CarRentalCloseListener implements View.OnClickListener {
    
    final CarRentalPersonnelListActivity activity;
    
    CarRentalCloseListener(CarRentalPersonnelListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
