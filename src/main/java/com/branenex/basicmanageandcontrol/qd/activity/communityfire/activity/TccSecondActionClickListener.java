/*
 * Opens TccActivity's task drop-down on click by calling showTaskDropDown, and keeps no state of
 * its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TccSecondActionClickListener implements View.OnClickListener {
    TccSecondActionClickListener(TccActivity activity){
        this.activity=activity;
    }
    final TccActivity activity;
    @Override
    public void onClick(View v) {
        activity.showTaskDropDown();
    }
}
