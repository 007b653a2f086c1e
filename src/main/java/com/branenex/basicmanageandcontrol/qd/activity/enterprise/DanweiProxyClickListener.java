/*
 * Forwards a click to activity.image1 with performClick, so tapping this view runs image1's own
 * click listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DanweiProxyClickListener implements View.OnClickListener {
    final RegisterDmxDanweiActivity activity;

    DanweiProxyClickListener(RegisterDmxDanweiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
