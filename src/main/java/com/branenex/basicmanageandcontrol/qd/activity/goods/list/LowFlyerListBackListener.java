/*
 * Closes LowFlyerListActivity when the back control is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class LowFlyerListBackListener implements View.OnClickListener {
    final LowFlyerListActivity activity;

    LowFlyerListBackListener(LowFlyerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
