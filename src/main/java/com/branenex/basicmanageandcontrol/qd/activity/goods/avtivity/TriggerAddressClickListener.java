/*
 * Simulates a tap on the activity's image1 view, so whatever click listener image1 has runs
 * exactly as if the user had pressed it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class TriggerAddressClickListener implements View.OnClickListener {
    private final RegisterWbwpActivity activity;

    TriggerAddressClickListener(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
