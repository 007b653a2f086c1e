/*
 * Passes the click to image1 through performClick, so image1's own listener runs as if image1 were
 * tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TriggerClickListener2 implements View.OnClickListener {
    final RegisterZhongdianActivity activity;

    TriggerClickListener2(RegisterZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
