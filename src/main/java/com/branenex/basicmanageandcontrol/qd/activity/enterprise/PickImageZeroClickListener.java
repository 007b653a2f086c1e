/*
 * On click, offers to delete the first of the club activity's attachmentIds through
 * showDeletePicDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class PickImageZeroClickListener implements View.OnClickListener {
    final RegisterNopersonClubActivity activity;

    PickImageZeroClickListener(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // An empty array skips the dialog, so no index error occurs.
        if (activity.attachmentIds.length > 0) {
            activity.showDeletePicDialog(activity.attachmentIds[0]);
        }
    }
}
