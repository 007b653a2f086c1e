/*
 * Finishes the company list activity when its view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class CompanyListCloseListener implements View.OnClickListener {
    
    final CompanyListActivity activity;
    
    CompanyListCloseListener(CompanyListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
