/*
 * Forwards any click to the activity's image1 view by calling performClick(), so image1's own
 * click listener runs as if image1 had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class TriggerButtonClickListener implements View.OnClickListener {
    private final RegisterGuanzhidaojujyActivity activity;

    TriggerButtonClickListener(RegisterGuanzhidaojujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.image1.performClick();
    }
}
