/*
 * A click does one thing: it calls the activity's deleteDetail method, with no confirmation step
 * of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class DdcRefreshClickListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcRefreshClickListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDetail();
    }
}
