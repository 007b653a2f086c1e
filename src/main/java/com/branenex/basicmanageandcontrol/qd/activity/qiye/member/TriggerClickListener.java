/*
 * Forwards a click to the activity's newImage1 view through performClick, so that view's own click
 * handling runs as if it had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class TriggerClickListener implements View.OnClickListener {

    final RegisterMemberActivity activity;

    TriggerClickListener(RegisterMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.newImage1.performClick();
    }
}
