/*
 * Ends DetaileShipinActivity when the view it is attached to is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final DetaileShipinActivity activity;

    CloseActivityClickListener(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pops the activity off the back stack with no result set.
        activity.finish();
    }
}
