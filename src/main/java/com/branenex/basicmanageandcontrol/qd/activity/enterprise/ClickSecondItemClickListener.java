/*
 * Opens the picture delete dialog for the second entry of RegisterguanzhidaojuActivity's
 * attachmentList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class ClickSecondItemClickListener implements View.OnClickListener {
    final RegisterguanzhidaojuActivity activity;

    ClickSecondItemClickListener(RegisterguanzhidaojuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Needs at least two entries; with zero or one the click does nothing, so index 1 is never
        // read out of range.
        if (activity.attachmentList.length > 1) {
            activity.showPicDeleteDialog(activity.attachmentList[1]);
        }
    }
}
