/*
 * Redirects a click to slotImage1 through performClick, so this view triggers whatever listener
 * slotImage1 carries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/** 缩略图触发视图点击监听器 */
class TriggerViewClickListener implements View.OnClickListener {
    final RegisterMqgActivity activity;

    TriggerViewClickListener(RegisterMqgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.slotImage1.performClick();
    }
}
