/*
 * Forwards a click to deleteDetail on the RegisterLowFlyerActivity it was built with, keeping no
 * other state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerApparatusClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerApparatusClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.deleteDetail();
    }
}
