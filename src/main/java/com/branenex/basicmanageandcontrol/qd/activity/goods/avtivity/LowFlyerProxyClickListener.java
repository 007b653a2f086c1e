/*
 * Forwards the click to the activity's imageView1 through performClick, so tapping this view runs
 * the same handler as tapping imageView1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerProxyClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity registerLowFlyerActivity;

    LowFlyerProxyClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.registerLowFlyerActivity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View v) {
        registerLowFlyerActivity.imageView1.performClick();
    }
}
