/*
 * Closes TccActivity when the bound view is clicked; nothing is saved or returned to the caller
 * first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TccCloseClickListener implements View.OnClickListener {
    TccCloseClickListener(TccActivity activity){
        this.activity=activity;
    }
    final TccActivity activity;
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
