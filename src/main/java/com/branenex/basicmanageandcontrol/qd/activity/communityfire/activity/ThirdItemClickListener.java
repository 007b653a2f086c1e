/*
 * Deletes the third entry of SfdxActivity.itemsB through deleteAttachment. With fewer than three
 * entries, the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class ThirdItemClickListener implements View.OnClickListener {
    final SfdxActivity activity;
    ThirdItemClickListener(SfdxActivity activitesfdxActivity) {
        this.activity = activitesfdxActivity;
    }
    @Override
    public void onClick(View v) {
        if (activity.itemsB.length > 2) {
            activity.deleteAttachment(activity.itemsB[2]);
        }
    }
}
