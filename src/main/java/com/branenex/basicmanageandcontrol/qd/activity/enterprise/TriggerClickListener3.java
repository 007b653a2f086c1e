/*
 * Click handler that forwards the click to image1 through performClick, so image1's own click
 * listener runs as if image1 itself had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class TriggerClickListener3 implements View.OnClickListener {
    final RegisterHospitalActivity activity;

    TriggerClickListener3(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.image1.performClick();
    }
}
