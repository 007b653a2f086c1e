/*
 * Forwards the click to YcmxxActivity.image1.performClick(), so this view triggers image1's own
 * click listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class YcmxxSubmitListener implements View.OnClickListener {
    final YcmxxActivity activity;

    YcmxxSubmitListener(YcmxxActivity ycmxxActivity) {
        this.activity = ycmxxActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.image1.performClick();
    }
}
