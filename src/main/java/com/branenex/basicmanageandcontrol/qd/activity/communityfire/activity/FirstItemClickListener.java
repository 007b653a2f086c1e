package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class FirstItemClickListener implements View.OnClickListener {
    final SfdxActivity activity;
    FirstItemClickListener(SfdxActivity activitesfdxActivity) {
        this.activity = activitesfdxActivity;
    }
    @Override
    public void onClick(View v) {
        // The length check keeps index 0 in range, so an empty list makes the click do nothing.
        // itemsB must not be null.
        if (activity.itemsB.length > 0) {
            activity.deleteAttachment(activity.itemsB[0]);
        }
    }
}
