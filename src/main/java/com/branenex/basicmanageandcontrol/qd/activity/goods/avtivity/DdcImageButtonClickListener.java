/*
 * Forwards a click to the activity's slotImage1 view through performClick, so this button runs
 * whatever listener that view has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class DdcImageButtonClickListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcImageButtonClickListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slotImage1.performClick();
    }
}
