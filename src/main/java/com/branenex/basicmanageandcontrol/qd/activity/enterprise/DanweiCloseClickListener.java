/*
 * Closes the unit registration screen by calling finish on RegisterDmxDanweiActivity when the
 * attached view is clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiCloseClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiCloseClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
