/*
 * Forwards a click to TrsyActivity's imageView1 through performClick, so this view runs whatever
 * listener imageView1 has, as if it had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TriggerPerformClickListener implements OnClickListener {
    final TrsyActivity activity;

    TriggerPerformClickListener(TrsyActivity trsyActivity) {
        activity = trsyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.imageView1.performClick();
    }
}
