/*
 * Finishes the foreigner cancellation activity when its view is clicked, without setting a result,
 * unlike the success path in CancelForeignerHttpHandler.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class CancelForeignerCloseListener implements View.OnClickListener {
    
    final CancelForeignerActivity cancelActivity;
    
    CancelForeignerCloseListener(CancelForeignerActivity cancelActivity){
        this.cancelActivity = cancelActivity;
    }
    
    @Override
    public void onClick(View view) {
        cancelActivity.finish();
    }
}
