/*
 * Passes each click on to RegisterClxxActivity's image1 through performClick, so this button acts
 * exactly as a tap on image1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class TriggerClxxButtonClickListener implements View.OnClickListener {
    final RegisterClxxActivity activity;

    TriggerClxxButtonClickListener(RegisterClxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.image1.performClick();
    }
}
