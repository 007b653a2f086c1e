/*
 * Shows the activity's task dropdown by calling showTaskDropdown on click, keeping no state beyond
 * the activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LowFlyerLoadClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerLoadClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        activity.showTaskDropdown();
    }
}
