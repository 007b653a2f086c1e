/*
 * Passes a click through to the activity's image1 view by calling performClick, so this view runs
 * whatever listener image1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class LedDelegateClickListener implements View.OnClickListener {
    final RegisterLedActivity activity;

    LedDelegateClickListener(RegisterLedActivity registerLedActivity) {
        this.activity = registerLedActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.image1.performClick();
    }
}
