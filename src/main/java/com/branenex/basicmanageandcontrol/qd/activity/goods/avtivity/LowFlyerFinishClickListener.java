/*
 * Closes RegisterLowFlyerActivity with finish when clicked, without sending or saving anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerFinishClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerFinishClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
