package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * Forwards the tap to image_1, so image_1's own click listener runs.
 */
class ForwardClickListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    ForwardClickListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image_1.performClick();
    }
}
