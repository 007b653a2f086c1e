/*
 * Finishes the floating population list activity when its view is clicked, with no result set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class FloatingPopulationCloseListener implements View.OnClickListener {
    
    final FloatingPopulationListActivity activity;
    
    FloatingPopulationCloseListener(FloatingPopulationListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
