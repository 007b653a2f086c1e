/*
 * Deletes the second entry of SfdxActivity.itemsB through deleteAttachment. The length check makes
 * the click do nothing when fewer than two entries exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class SecondItemClickListener implements View.OnClickListener {
    final SfdxActivity activity;
    SecondItemClickListener(SfdxActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.itemsB.length > 1) {
            activity.deleteAttachment(activity.itemsB[1]);
        }
    }
}
