/*
 * Forwards a click to activity.imageView1 with performClick, so this view runs whatever click
 * listener imageView1 has.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

/**
 * 触发图片点击
 */
class SqxfzTriggerClickListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzTriggerClickListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageView1.performClick();
    }
}
